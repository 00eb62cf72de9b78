/*
 * Writes a device consent record into a Preferences DataStore as one JSON string under a single
 * key, so each save replaces the one before it. The returned Completable finishes once the update
 * is done and drops the resulting Preferences.
 */
package com.obnomex.feature.consent.device.data.disk

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.Moshi
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

internal class LocalExplicitDeviceConsentDataSource @Inject constructor(
    context: Context,
) {
    /**
     * Each instance builds its own store from the injected context, using the file name
     * local_device_consent.
     */
    private val dataStore: RxDataStore<Preferences> =
        RxPreferenceDataStoreBuilder(context, "local_device_consent").build()

    /**
     * Stores the consent as its JSON under the device consent key; completes once it is written.
     */
    fun saveDeviceConsent(consent: LocalExplicitDeviceConsent): Completable =
        dataStore.updateDataAsync { preferences ->
            val json = LocalExplicitDeviceConsentJsonAdapter(Moshi.Builder().build()).toJson(consent)
            // The transform receives read-only Preferences, so the key is set on a mutable copy,
            // and that copy becomes the stored state.
            Single.just<Preferences>(preferences.toMutablePreferences().apply { set(deviceConsentKey, json) })
        }.ignoreElement()

    companion object {
        private val deviceConsentKey = stringPreferencesKey("deviceConsent")
    }

}
