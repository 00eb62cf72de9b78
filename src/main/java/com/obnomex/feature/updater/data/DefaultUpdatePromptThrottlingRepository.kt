package com.obnomex.feature.updater.data

import android.content.Context
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import app.throttling.UpdatePromptThrottlingRepository
import javax.inject.Inject

/**
 * Keeps an update prompt counter in a preferences DataStore. The counter wraps back to 1 once it
 * reaches the app-launch "updateFrequency" value.
 */
class DefaultUpdatePromptThrottlingRepository @Inject constructor(
    private val context: Context,
    @JvmField val config: Config
) : UpdatePromptThrottlingRepository {
    private val Context.dataStore by preferencesDataStore(
        name = "com.obnomex.updater",
        produceMigrations = { emptyList() }
    )

    /**
     * Advances the update prompt counter and returns whether its new value is 1.
     */
    suspend fun isUpdatePromptThrottled(): Boolean {
        // updateData runs the read, advance and write as one atomic step. A missing key counts
        // as 0, so the first call stores 1 and returns true. With frequency 3 the runs store
        // 1, 2, 3, 1, 2 and so on; a missing or non-integer frequency counts as 1.
        val newValue = context.dataStore.updateData { preferences ->
            val count = preferences[updateCounterKey] ?: 0
            val updateFrequency = try {
                config.getString("updateFrequency").toInt()
            } catch (e: MissingAppLaunchKeyException) {
                1
            } catch (e: NumberFormatException) {
                1
            }
            preferences.toMutablePreferences().apply {
                this[updateCounterKey] = if (count >= updateFrequency) 1 else count + 1
            }
        }
        return newValue[updateCounterKey] == 1
    }

    companion object {
        val updateCounterKey = intPreferencesKey("UPDATE_COUNTER")
    }
}
