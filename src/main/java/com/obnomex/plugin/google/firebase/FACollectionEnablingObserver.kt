/*
 * A root-scoped singleton that only holds a Context and a DeviceConsentSupplier. It has no
 * behavior of its own.
 */
package com.obnomex.plugin.google.firebase

import android.content.Context
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FACollectionEnablingObserver @Inject constructor(
    val context: Context,
    val collectionEnablingSource: DeviceConsentSupplier
) {}
