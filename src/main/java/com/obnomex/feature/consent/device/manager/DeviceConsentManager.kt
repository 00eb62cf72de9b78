/*
 * Exposes the device consents held in the global ConsentStore. observe returns the store's
 * apiClient stream, getConfig reads its current config, and applyConfig writes a new value back
 * through the store, so all three act on one shared object.
 */
package com.obnomex.feature.consent.device.manager

import io.reactivex.rxjava3.core.Observable

import app.consent7.DeviceConsents

import javax.inject.Inject
import javax.inject.Singleton

import app.config6.ConfigSink
import app.config6.ConsentStore

@Singleton
class DeviceConsentManager @Inject constructor() : DeviceConsentSupplier, ConfigSink {

    override fun observe(): Observable<DeviceConsents> = ConsentStore.apiClient

    override fun getConfig(): DeviceConsents {
            val store = ConsentStore
            return store.config
        }

    override fun applyConfig(value: DeviceConsents) {
        ConsentStore.applyConfig(value)
    }
}
