package com.obnomex.feature.updater.data

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obnomex.component.config.domain.Config
import app.throttling.UpdatePromptThrottlingRepository
import javax.inject.Inject

/**
 * Keeps an update prompt counter in a preferences DataStore. This class only increments the
 * counter and never resets it.
 */
class DefaultUpdatePromptThrottlingRepository @Inject constructor(
    private val context: Context,
    private val config: Config
) : UpdatePromptThrottlingRepository {
    private val Context.dataStore by preferencesDataStore(
        name = "com.obnomex.updater",
        produceMigrations = { emptyList() }
    )

    /**
     * Increments the update prompt counter and returns whether its new value is 1.
     */
    suspend fun isUpdatePromptThrottled(): Boolean {
        // updateData runs the read, increment and write as one atomic step. A missing key counts
        // as 0, so the first call stores 1 and returns true, and the second stores 2 and returns
        // false.
        val newValue = context.dataStore.updateData { preferences ->
            preferences.toMutablePreferences().apply {
                this[updateCounterKey] = (this[updateCounterKey] ?: 0) + 1
            }
        }
        return newValue[updateCounterKey] == 1
    }

    companion object {
        val updateCounterKey = intPreferencesKey("UPDATE_COUNTER")
    }
}
