/*
 * Writes the given profile into the preferences DataStore obtained from dataStoreDelegate, handing
 * the edit to ProfileSyncCollector. Any Exception during the write is swallowed and Unit is
 * returned instead of the stored Preferences.
 */
package app.layout.flow

import androidx.datastore.preferences.core.edit
import app.profile.LocalProfileData
import com.obnomex.component.layout.data.core.CurrentProfileDataSource
import com.obnomex.component.layout.data.core.ProfileSyncCollector

internal suspend fun CurrentProfileDataSource.profileFetchJob(profileValue: LocalProfileData): Any {
    return try {
        dataStoreDelegate.getValue(
            context,
            CurrentProfileDataSource.d[0]
        ).edit(ProfileSyncCollector(profileValue))
    } catch (e: Exception) {
        // A failed write is ignored
        Unit
    }
}
