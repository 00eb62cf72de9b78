/*
 * Provides a preferences DataStore as an extension on Context, along with the boolean key under
 * which the flag is stored. Readers such as AlreadyUpdatedFlagReader reach both through this
 * repository's context. A missing key is read there as false.
 */
package com.obnomex.feature.consent.device.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.obnomex.feature.consent.device.domain.DeviceConsentUpdatedPreferencesRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Keeps in a preferences data store whether the device consent has already been updated.
 */
class DefaultDeviceConsentUpdatedPreferencesRepository @Inject constructor(
    val context: Context,
    dispatcherProvider: DispatcherProvider,
) : DeviceConsentUpdatedPreferencesRepository {

    /**
     * The delegate binds the store to the file name given here. The migration list is empty, so
     * nothing is carried over into it from other storage.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        "com.obnomex.deviceconsent",
        produceMigrations = { emptyList() }
    )

    companion object {

        // JvmField makes the key a static field, so it can be imported directly without a
        // companion accessor.
        @JvmField val alreadyUpdatedKey = booleanPreferencesKey("device_consent_already_updated_key")
    }
}
