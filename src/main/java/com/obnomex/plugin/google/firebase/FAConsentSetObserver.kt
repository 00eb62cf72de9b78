/*
 * A root-scoped singleton that only holds a DeviceConsentSupplier and declares no methods.
 */
package com.obnomex.plugin.google.firebase

import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FAConsentSetObserver @Inject constructor(
    val consentProvider: DeviceConsentSupplier
) {}
