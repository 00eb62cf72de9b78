package com.obnomex.feature.consent.device.data

import com.obnomex.feature.consent.device.data.DefaultDeviceConsentUpdatedPreferencesRepository.Companion.alreadyUpdatedKey
import kotlinx.coroutines.flow.first

/**
 * Reads from the [DefaultDeviceConsentUpdatedPreferencesRepository] data store whether the device consent
 * has already been updated, `false` when nothing is stored.
 */
internal class AlreadyUpdatedFlagReader(
    private val repository: DefaultDeviceConsentUpdatedPreferencesRepository
) {

    /**
     * with(repository) puts the member Context.dataStore extension in scope; first() suspends for
     * one snapshot, then stops collecting.
     */
    suspend fun read() = with(repository) {
        context.dataStore.data.first()[alreadyUpdatedKey] ?: false
    }
}
