package com.obnomex.feature.consent.device.manager

import reactive.ObservableChain

import app.consent7.DeviceConsents

import javax.inject.Inject
import javax.inject.Singleton

import app.config6.AppDependencies
import app.config6.ConfigSink
import app.config6.ConsentStore

import okhttp3.OkHttpClient

/**
 * Every member forwards to the shared ConsentStore object, so all instances read and write the
 * same consent state.
 */
@Singleton
class DeviceConsentManager @Inject constructor() : AppDependencies, ConfigSink {

    override val consentApiClient: OkHttpClient
        get() = ConsentStore.stream

    override val consentConfig: DeviceConsents?
        get() {
            val store = ConsentStore
            return store.consentDetails
        }

    override fun applyConfig(value: DeviceConsents) {
        ConsentStore.applyConfig(value)
    }

    override val updateObservable: ObservableChain
        get() = ConsentStore.updates
}
