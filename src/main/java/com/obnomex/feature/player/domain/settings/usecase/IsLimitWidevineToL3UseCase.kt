/*
 * Reads a boolean setting from private SharedPreferences, taking both the file name and the key
 * from string resources, and returns false when the key is absent.
 */
package com.obnomex.feature.player.domain.settings.usecase

import android.content.Context
import com.obnomex.feature.player.R
import com.obnomex.feature.player.data.settings.DeviceSettingsPreferencesRepositoryImpl
import settings.DeviceSettingsPreferencesRepository
import javax.inject.Inject

class IsLimitWidevineToL3UseCase @Inject constructor(
    private val deviceSettingsPreferencesRepository: DeviceSettingsPreferencesRepository
) {

    /**
     * Requires the injected repository to be DeviceSettingsPreferencesRepositoryImpl, whose
     * context supplies the resources; any other implementation makes the cast throw
     * ClassCastException.
     */
    fun isWidevineLimitedToL3(): Boolean {
        val themedContext = (deviceSettingsPreferencesRepository as DeviceSettingsPreferencesRepositoryImpl).context
        val sharedPreferences = themedContext.getSharedPreferences(
            themedContext.getString(R.string.settings_shared_prefs),
            Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(themedContext.getString(R.string.pref_ls_cc_limit_to_l3_widevine_download),
            false)
    }
}
