/*
 * Provides an injectable AppRatingPreferences backed by a Preferences DataStore named after
 * SP_FILE_NAME. One Long key is declared for the last rating request time.
 */
package com.obnomex.feature.apprating.domain.helper

import androidx.datastore.preferences.core.longPreferencesKey
import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStore
import apprating.AppRatingPreferences
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

class AndroidAppRatingPreferencesHelper @Inject constructor(
    context: Context,
    dispatcherProvider: DispatcherProvider,
) : AppRatingPreferences {

    /**
     * On first access, the migration copies the entries of the SharedPreferences file with the
     * same name into this store before anything is read.
     */
    private val Context.dataStore by preferencesDataStore(
        name = SP_FILE_NAME,
        produceMigrations = { appContext -> listOf(SharedPreferencesMigration(appContext, SP_FILE_NAME)) },
    )

    private companion object {
        const val SP_FILE_NAME = "com.obnomex.apprating"
        val lastRequestTimestampKey = longPreferencesKey("app_rating_last_request_timestamp_key")
    }
}
