/*
 * Decides whether an update found by the strategies is shown now. NoUpdate and every non-optional
 * mode pass through unchanged, while an optional update passes only on the turns the persisted
 * prompt counter allows.
 */
package com.obnomex.feature.updater.domain.usecase

import app.throttling.UpdatePromptThrottlingRepository
import app.updater.NoUpdate
import app.updater2.GetOrThrottleUpdateUseCase
import com.obnomex.feature.updater.UpdateAvailabilityStatus
import com.obnomex.feature.updater.UpdateResult
import com.obnomex.feature.updater.data.DefaultUpdatePromptThrottlingRepository
import javax.inject.Inject

class DefaultGetOrThrottleUpdateUseCase @Inject constructor(
    private val updatePromptThrottlingRepository: UpdatePromptThrottlingRepository
) : GetOrThrottleUpdateUseCase {
    suspend fun getOrThrottleUpdate(update: UpdateResult): UpdateResult {
        return when (update) {
            is NoUpdate -> update
            is UpdateResult.Update -> {
                when (update.updateInfo.updateAvailabilityStatus.mode) {
                    UpdateAvailabilityStatus.Available.Mode.Optional -> {
                        // Each optional update advances the stored counter once, and the
                        // repository returns true when the counter lands on 1. With
                        // updateFrequency 3, successive calls yield the update, NoUpdate,
                        // NoUpdate, then the update again. The cast requires the
                        // DefaultUpdatePromptThrottlingRepository binding.
                        if ((updatePromptThrottlingRepository as DefaultUpdatePromptThrottlingRepository).isUpdatePromptThrottled()) {
                            update
                        } else {
                            NoUpdate
                        }
                    }
                    UpdateAvailabilityStatus.Available.Mode.Mandatory, UpdateAvailabilityStatus.Available.Mode.Blocking,
                    UpdateAvailabilityStatus.Available.Mode.Deprecated -> {
                        // Mandatory and deprecated updates are never throttled
                        update
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
