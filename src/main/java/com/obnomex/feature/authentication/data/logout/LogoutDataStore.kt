/*
 * Holds a Context-bound DataStore delegate and one boolean key for the logout state. Neither
 * constructor parameter is kept as a property.
 */
package com.obnomex.feature.authentication.data.logout

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.obnomex.utils.coroutines.DispatcherProvider

import android.content.Context

import javax.inject.Inject

class LogoutDataStore @Inject constructor(context: Context, dispatcherProvider: DispatcherProvider) {

    /**
     * The file name "com.obnomex.logout" is separate from the login store's, so each gets its own
     * DataStore.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("com.obnomex.logout")

    companion object {
        private val _ManuallyLoggedOut = booleanPreferencesKey("manually_logged_out")
    }
}
