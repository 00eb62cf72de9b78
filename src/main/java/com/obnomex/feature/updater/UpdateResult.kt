/*
 * Update wraps an UpdateInfo, which pairs an UpdateListener with an Available availability status.
 */
package com.obnomex.feature.updater

abstract class UpdateResult {
    data class Update(val updateInfo: UpdateInfo) : UpdateResult()

    data class UpdateInfo(
        val providedBy: UpdateListener,
        val updateAvailabilityStatus: UpdateAvailabilityStatus.Available
    )
}
