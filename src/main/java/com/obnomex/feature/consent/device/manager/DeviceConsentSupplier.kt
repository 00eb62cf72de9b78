package com.obnomex.feature.consent.device.manager

import app.consent7.DeviceConsents
import io.reactivex.rxjava3.core.Observable

/**
 * Read side of the device consents (the consents given on this device).
 */
interface DeviceConsentSupplier {
    /** The device consents held now. */
    fun getConfig(): DeviceConsents

    /** Emits the device consents held now, then each change. */
    fun observe(): Observable<DeviceConsents>
}
