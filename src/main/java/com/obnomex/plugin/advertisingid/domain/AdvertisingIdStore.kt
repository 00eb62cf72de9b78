/*
 * Keeps the latest advertising-ID source passed to it as a consumer and exposes it through its
 * supplier role.
 */
package com.obnomex.plugin.advertisingid.domain

import advertisingid.AdvertisingIdConsumer
import advertisingid.AdvertisingIdSource
import advertisingid.AdvertisingIdSupplier

import javax.inject.Inject

class AdvertisingIdStore @Inject constructor() : AdvertisingIdSupplier, AdvertisingIdConsumer {
    /**
     * Stays null until the first onAdvertisingIdRetrieved call.
     */
    var advertisingIdSource: AdvertisingIdSource? = null

    override fun onAdvertisingIdRetrieved(source: AdvertisingIdSource) {
        // Each call replaces the previous source.
        advertisingIdSource = source
    }
}
