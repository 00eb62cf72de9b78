/*
 * Holds the preference keys and a Context-bound DataStore delegate for login state. The
 * constructor takes a Context and a DispatcherProvider but keeps neither as a property.
 */
package com.obnomex.feature.authentication.data.login

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import com.obnomex.utils.coroutines.DispatcherProvider

import android.content.Context

import javax.inject.Inject

class LoginDataStore @Inject constructor(context: Context, dispatcherProvider: DispatcherProvider) {

    /**
     * The delegate binds one DataStore to the file name "com.obnomex.login", so no other delegate
     * should claim that name.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore("com.obnomex.login")

    companion object {
        // The keys are private, so only this class can address these two entries.
        private val _IsLoggedIn = booleanPreferencesKey("partner_logged_in")
        private val _OidcClientId = stringPreferencesKey("partner_logged_in_oidc_client_id")
    }
}
