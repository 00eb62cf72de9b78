package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.SplashTaskResult
import com.obnomex.feature.updater.UpdateResult
import io.reactivex.rxjava3.functions.Function

object UpdateResultMapper : Function<UpdateResult, SplashTaskResult> {
    /**
     * The when has no else, so a new UpdateResult subtype fails to compile here. An available
     * update fails the task and blocks its children.
     */
    override fun apply(updateResult: UpdateResult) = when (updateResult) {
        UpdateResult.UpToDate -> SplashTaskResult(
            succeeded = true,
            canExecuteChildrenTasks = true,
            payload = TaskResultPayload.Update(null)
        )
        is UpdateResult.Update -> SplashTaskResult(
            succeeded = false,
            canExecuteChildrenTasks = false,
            payload = TaskResultPayload.Update(updateResult.updateInfo)
        )
    }
}
