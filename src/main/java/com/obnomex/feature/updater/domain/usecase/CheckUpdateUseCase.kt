/*
 * Runs one update check and returns the final outcome. It calls buttonsFadeOut, takes the first
 * strategy result, applies prompt throttling, then sets the button text for that outcome. Every
 * step reports to UpdaterTaggingPlan, and the fade-out comes before any other step.
 */
package com.obnomex.feature.updater.domain.usecase

import android.os.Build
import app.tagging.UpdaterTaggingPlan
import app.updater.NoUpdate
import app.updater2.CheckAllStrategiesForUpdaterResultUseCase
import app.updater2.GetOSVersionCodeUseCase
import app.updater2.GetOrThrottleUpdateUseCase
import com.obnomex.feature.updater.UpdateAvailabilityStatus
import com.obnomex.feature.updater.UpdateResult
import javax.inject.Inject

class CheckUpdateUseCase @Inject constructor(
    private val checkAllStrategiesForUpdaterResult: CheckAllStrategiesForUpdaterResultUseCase,
    private val getOrThrottleUpdate: GetOrThrottleUpdateUseCase,
    private val updaterTaggingPlan: UpdaterTaggingPlan,
    getOSVersionCode: GetOSVersionCodeUseCase,
) {
    suspend fun checkForUpdate(): UpdateResult {
        updaterTaggingPlan.buttonsFadeOut()
        // Both casts require the injected instances to be the Default implementations of these
        // interfaces.
        val projectUpdateResult =
            (checkAllStrategiesForUpdaterResult as DefaultCheckAllStrategiesForUpdaterResultUseCase).checkAllStrategies()
        val throttledUpdateResult =
            (getOrThrottleUpdate as DefaultGetOrThrottleUpdateUseCase).getOrThrottleUpdate(projectUpdateResult)
        // The two results differ only when throttling turned an optional Update into NoUpdate,
        // because the throttler returns either its input or NoUpdate. buttonsFadeIn runs just
        // then, before the NoUpdate branch sets the exit text.
        if (projectUpdateResult != throttledUpdateResult) {
            updaterTaggingPlan.buttonsFadeIn()
        }
        when (throttledUpdateResult) {
            NoUpdate -> {
                updaterTaggingPlan.buttonsChangeTextToExit()
            }

            is UpdateResult.Update -> {
                // Optional passes false and Mandatory and Blocking pass true to
                // buttonsChangeTextToLater, while Deprecated reports the device SDK level instead.
                when (throttledUpdateResult.updateInfo.updateAvailabilityStatus.mode) {
                    UpdateAvailabilityStatus.Available.Mode.Optional -> updaterTaggingPlan.buttonsChangeTextToLater(false)
                    UpdateAvailabilityStatus.Available.Mode.Mandatory, UpdateAvailabilityStatus.Available.Mode.Blocking -> updaterTaggingPlan.buttonsChangeTextToLater(true)
                    UpdateAvailabilityStatus.Available.Mode.Deprecated -> updaterTaggingPlan.onDeprecatedButtonMessage(
                        Build.VERSION.SDK_INT
                    )
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
        return throttledUpdateResult
    }
}
