/*
 * Turns the accumulated SplashState into a per-task status map, but only once the terminated count
 * equals the total and an error code is present; in every other case the state passes through
 * unchanged. It reads the runner's resultsByName, so the map holds whatever results were stored
 * there when it runs.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.SplashState
import com.obnomex.feature.splash.domain.model.SplashTaskStatus
import io.reactivex.rxjava3.functions.Function

internal class StatusMapper(private val runner: SplashTasksRunnerImpl) :
    Function<SplashState, SplashState> {
    override fun apply(currentState: SplashState): SplashState =
        // We need to be sure that every tasks finished
        if (currentState.terminatedTaskCount == currentState.totalTaskCount &&
            currentState.errorCode != null
        ) {
            val status = runner.resultsByName.mapValues { (_, nodeResult) ->
                val taskResult = nodeResult.taskResult
                // Most payloads take taskResult.succeeded. DeviceConsent,
                // MandatorilyExplicitIxviZo, CompleteAccount and PushNotificationPermission take
                // their status from the payload instead. Consent counts as success only when isSet
                // is true, while a null flag on the two Boolean? prompts counts as success.
                when (val payload = taskResult.payload) {
                    // for each types of result, not all information are stored
                    null -> SplashTaskStatus(taskResult.succeeded)
                    is TaskResultPayload.PlayServices -> SplashTaskStatus(taskResult.succeeded, payload.statusCode)
                    // some actions are stored in a "want to know" way. In this case, success=true.
                    is TaskResultPayload.DeviceConsent -> SplashTaskStatus(payload.isSet == true)
                    is TaskResultPayload.Update -> SplashTaskStatus(taskResult.succeeded)
                    is TaskResultPayload.Interstitial -> SplashTaskStatus(taskResult.succeeded)
                    is TaskResultPayload.MandatorilyExplicitIxviZo -> SplashTaskStatus(payload.shouldAskMandatorilyExplicitIxviZo != true)
                    is TaskResultPayload.CompleteAccount -> SplashTaskStatus(payload.shouldComplete != true)
                    is TaskResultPayload.PushNotificationPermission -> SplashTaskStatus(payload.shouldRequestPermission.not())
                    is AdvertisingIdTaskResult, is BundleTaskResult, is AutoLoginTaskResult, is CampaignAttributionTaskResult -> SplashTaskStatus(taskResult.succeeded)
                }
            }

            // mark the statuses as ready
            currentState.copy(finalTaskStatus = status)
        } else {
            currentState
        }
}
