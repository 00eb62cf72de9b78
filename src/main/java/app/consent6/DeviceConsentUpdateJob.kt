/*
 * Writes the device consent flag into the preferences DataStore of the repository's context. edit
 * runs the update continuation built from consented as the transform on mutable preferences and
 * commits the result atomically.
 */
package app.consent6

import com.obnomex.feature.consent.device.data.DefaultDeviceConsentUpdatedPreferencesRepository
import com.obnomex.feature.consent.device.data.DeviceConsentPreferenceUpdateContinuation
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

class DeviceConsentUpdateJob(
    private val repository: DefaultDeviceConsentUpdatedPreferencesRepository,
    private val consented: Boolean
) {
    /**
     * Returns the Preferences that edit yields once the write is persisted.
     */
    suspend operator fun invoke() =
        // The data store is a delegated property on the repository's context
        with(repository) { context.dataStore }.edit(
        DeviceConsentPreferenceUpdateContinuation(consented, null) as suspend (MutablePreferences) -> Unit
    )
}
