package com.obnomex.feature.splash.domain.usecase.tasks

import app.updater.NoUpdate
import command.result.SplashTaskResult
import com.obnomex.feature.updater.UpdateResult
import io.reactivex.rxjava3.functions.Function

object UpdateResultMapper : Function<UpdateResult, SplashTaskResult> {
    /**
     * UpdateResult is not sealed, so a new UpdateResult subtype fails here at run time. An available
     * update fails the task and blocks its children.
     */
    override fun apply(updateResult: UpdateResult) = when (updateResult) {
        NoUpdate -> SplashTaskResult(
            succeeded = true,
            canExecuteChildrenTasks = true,
            payload = TaskResultPayload.Update(null)
        )
        is UpdateResult.Update -> SplashTaskResult(
            succeeded = false,
            canExecuteChildrenTasks = false,
            payload = TaskResultPayload.Update(updateResult.updateInfo)
        )
        else -> throw IllegalArgumentException("Unknown update result: $updateResult")
    }
}
