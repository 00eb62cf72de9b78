/*
 * Implements DeviceSettingsPreferencesRepository with no members of its own, keeping the injected
 * Android context as a public property.
 */
package com.obnomex.feature.player.data.settings

import android.content.Context
import settings.DeviceSettingsPreferencesRepository
import javax.inject.Inject

class DeviceSettingsPreferencesRepositoryImpl @Inject constructor(
    val context: Context,
) : DeviceSettingsPreferencesRepository
