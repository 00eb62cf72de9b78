/*
 * Injectable class constructed with a DeviceSettingsPreferencesRepository, which it does not store
 * as a property.
 */
package com.obnomex.feature.player.domain.settings.usecase

import settings.DeviceSettingsPreferencesRepository
import javax.inject.Inject

class UpdateIsAllowDownloadOnAllNetworksUseCase @Inject constructor(
    deviceSettingsPreferencesRepository: DeviceSettingsPreferencesRepository
)
