/*
 * Maps each emitted Preferences snapshot to a LocalProfileData and forwards it downstream, one for
 * one. Missing section or profile uid keys become empty strings, so downstream never gets null
 * fields.
 */
package app.layout.flow

import androidx.datastore.preferences.core.Preferences
import app.profile.LocalProfileData
import com.obnomex.component.layout.data.core.CurrentProfileDataSource
import kotlinx.coroutines.flow.FlowCollector

class ProfileMappingCollector(private val downstream: FlowCollector<LocalProfileData>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            LocalProfileData(
                section = value[CurrentProfileDataSource.currentSectionKey] ?: "",
                profileUid = value[CurrentProfileDataSource.profileUidKey] ?: ""
            )
        )
    }
}
