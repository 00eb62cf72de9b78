package app.core2

import androidx.datastore.preferences.core.edit
import com.obnomex.utils.core.ColdStartCountDataStore

/**
 * Increments the stored cold-start count in the store's preferences data store.
 */
suspend fun ColdStartCountDataStore.updateColdStartCount() {
    // edit applies the read-increment-write as one transaction; a missing key counts as 0, so the
    // first call stores 1.
    context.dataStore.edit { preferences ->
        preferences[ColdStartCountDataStore.COLD_START_COUNT_KEY] =
            (preferences[ColdStartCountDataStore.COLD_START_COUNT_KEY] ?: 0) + 1
    }
}
