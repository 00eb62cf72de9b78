package com.obnomex.feature.consent.device.data.disk

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject

internal class LocalExplicitDeviceConsentDataSource @Inject constructor(
    context: Context,
) {
    /**
     * Consent is kept in a DataStore file named local_device_consent; renaming it would leave
     * already saved consent unread.
     */
    private val dataStore: RxDataStore<Preferences> =
        RxPreferenceDataStoreBuilder(context, "local_device_consent").build()

    companion object {
        private val deviceConsentKey = stringPreferencesKey("deviceConsent")
    }

}
