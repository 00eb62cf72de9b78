/*
 * Keeps the current profile uid and section in one preferences DataStore and exposes the uid as a
 * flow. saveNavigationContext writes both keys in one edit, and loadCurrentProfile removes both.
 * currentProfileUid emits again whenever the store changes. Exceptions thrown by either write are
 * swallowed, so callers are not told when a write fails.
 */
package com.obnomex.component.layout.data.core

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obnomex.utils.coroutines.DispatcherProvider
import app.account.CurrentProfileSource
import com.obnomex.component.navigation.presentation.NavigationContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentProfileDataSource @Inject constructor(
    val context: Context,
    dispatcherProvider: DispatcherProvider
) : CurrentProfileSource {

    /**
     * The delegate supplies the store named DATASTORE_NAME, which the flow and both edits read and
     * write.
     */
    private val Context.dataStore by preferencesDataStore(name = DATASTORE_NAME)

    /**
     * After this edit, a collector of currentProfileUid receives an empty string, because the uid
     * key is gone.
     */
    override suspend fun loadCurrentProfile() {
        try {
            context.dataStore.edit { preferences ->
                preferences.remove(profileUidKey)
                preferences.remove(currentSectionKey)
            }
        } catch (exception: Exception) {
            // Storage failures are ignored
        }
    }

    /**
     * A missing uid reads as an empty string, so collectors never receive null.
     */
    override val currentProfileUid: Flow<String>
        get() = context.dataStore.data.map { preferences -> preferences[profileUidKey] ?: "" }

    /**
     * Stores the profile uid and the section in one edit. A failed write is ignored.
     */
    override suspend fun saveNavigationContext(navigationContext: NavigationContext) {
        try {
            context.dataStore.edit { preferences ->
                preferences[profileUidKey] = navigationContext.profileUid
                preferences[currentSectionKey] = navigationContext.section
            }
        } catch (exception: Exception) {
            // A failed write is ignored
        }
    }

    /**
     * The two keys are visible outside the class, so other code can address the same entries in
     * this store.
     */
    companion object {
        private const val DATASTORE_NAME = "com.obnomex.profile"
        val profileUidKey = stringPreferencesKey("profile_uid")
        val currentSectionKey = stringPreferencesKey("current_section")
    }
}
