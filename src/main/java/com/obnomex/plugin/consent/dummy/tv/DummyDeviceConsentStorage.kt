/*
 * Holds one mutable DeviceConsents value, initially a default instance, shared app-wide as a
 * singleton.
 */
package com.obnomex.plugin.consent.dummy.tv

import app.consent7.DeviceConsents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DummyDeviceConsentStorage @Inject constructor(
) {
    var consent: DeviceConsents = DeviceConsents()
}
