/*
 * Wraps a DeviceConsentUpdatedPreferencesRepository in a public property and defines no behaviour
 * of its own.
 */
package com.obnomex.feature.consent.device.domain.usecase

import com.obnomex.feature.consent.device.domain.DeviceConsentUpdatedPreferencesRepository
import javax.inject.Inject

class UpdateDeviceConsentAlreadyUpdatedUseCase @Inject constructor(
    val repository: DeviceConsentUpdatedPreferencesRepository
)
