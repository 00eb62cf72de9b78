/*
 * Folds each task's SplashNodeResult into the running SplashState, acting as an RxJava BiFunction
 * accumulator. Each call counts the task as terminated, and also its children when they may not
 * run. It then recomputes the error code from every result stored in the runner's resultsByName,
 * not just this one, and copies payload-specific fields into the state. Once any stored result has
 * failed, it calls setReady(true) on the runner's animatedSplashReadyConsumer, on this call and on
 * every later one.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.SplashState
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl.SplashNodeResult
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Merge new task state into the state flow.
 */
internal class StateReducer(private val runner: SplashTasksRunnerImpl) :
    BiFunction<SplashState, SplashNodeResult, SplashState> {

    override fun apply(currentState: SplashState, nodeResult: SplashNodeResult): SplashState {
        val taskResult = nodeResult.taskResult
        // Zero when canExecuteChildrenTasks is true; otherwise the node's full childrenTasksCount
        // is added to the terminated total.
        val childrenTasksToCount = nodeResult
            .takeUnless { taskResult.canExecuteChildrenTasks }
            ?.childrenTasksCount
            ?: 0

        // E.g. terminatedTaskCount 2 and this task blocks its 3 children: 2 + 1 + 3 = 6.
        val terminatedTasksCount = currentState.terminatedTaskCount +
            1 + // current task
            childrenTasksToCount // terminate also all children tasks when current task failed

        // compute error code when task fails
        val errorCode = runner.resultsByName
            .filter { !it.value.taskResult.succeeded }
            .map { it.value.errorBit }
            .filter { it > -1 }
            .map { 1 shl it }
            .reduceOrNull { acc, i -> acc.or(i) }
            ?.toString(16)
            ?.uppercase()

        // close flow in case of failure
        if (errorCode != null) {
            // errorCode is not null only if a task has failed
            runner.animatedSplashReadyConsumer.setReady(true)
        }
        // Every branch writes the fresh count and error code. errorCode is replaced, not merged,
        // so it reflects all failures stored so far, or is null when there are none. E.g. failed
        // tasks with errorBit 0 and 4 give 1 or 16 = 17, written "11"; an errorBit of -1 is left
        // out.
        return when (val payload = taskResult.payload) {
            // These payloads, like a missing payload, leave every other state field as it was.
            null, is AdvertisingIdTaskResult, is BundleTaskResult, is AutoLoginTaskResult, is CampaignAttributionTaskResult -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
            )
            is TaskResultPayload.PlayServices -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                playServicesStatusCode = payload.statusCode,
            )
            is TaskResultPayload.DeviceConsent -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                isConsentSet = payload.isSet,
            )
            is TaskResultPayload.Update -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                updateInfo = payload.updateInfo,
            )
            is TaskResultPayload.Interstitial -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                shouldShowInterstitial = payload.shouldShowInterstitial,
            )
            is TaskResultPayload.MandatorilyExplicitIxviZo -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                shouldAskMandatorilyExplicitIxviZo = payload.shouldAskMandatorilyExplicitIxviZo,
            )
            is TaskResultPayload.CompleteAccount -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                shouldCompleteAccount = payload.shouldComplete,
            )
            is TaskResultPayload.PushNotificationPermission -> currentState.copy(
                terminatedTaskCount = terminatedTasksCount,
                errorCode = errorCode,
                shouldRequestNotificationPermission = payload.shouldRequestPermission
            )
        }
    }
}
