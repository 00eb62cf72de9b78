/*
 * Holds the dependencies for building AppsFlyer configuration values and exposes four of those
 * values as lazy properties, each built from this instance and an index.
 */
package com.obnomex.plugin.appsflyer

import advertisingid.AdvertisingIdSupplier
import android.content.Context
import app.appsflyer.DeviceInfoSupplier as AppsflyerConfigInitializer
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import app.core2.ColdStartCountSupplier
import javax.inject.Inject
import jwt.JwtSupplier

class GetAppsflyerConfigUseCase @Inject constructor(
    @JvmField val context: Context,
    val deviceConsentSupplier: DeviceConsentSupplier,
    val coldStartCountSupplier: ColdStartCountSupplier,
    val advertisingIdSupplier: AdvertisingIdSupplier,
    val jwtSupplier: JwtSupplier
) {

    // Each initializer computes one config value, selected by its index
    val lazyAppOpenCounter = lazy(AppsflyerConfigInitializer(this, 0))
    /**
     * Like the counter above, each lazy uses Kotlin's default synchronized mode, so its
     * initializer runs at most once, on the first read of value, even across threads.
     */
    val lazyInstallDate = lazy(AppsflyerConfigInitializer(this, 1))
    val lazyUserAgent = lazy(AppsflyerConfigInitializer(this, 2))
    val lazyAppStore = lazy(AppsflyerConfigInitializer(this, 3))
}
