/*
 * Holds a Context and a DeviceConsentSupplier as public properties and keeps a retry interval in
 * its companion object.
 */
package com.obnomex.plugin.google.analytics.domain.usecase

import android.content.Context
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import javax.inject.Inject

class GetGoogleAnalyticsSessionIdUseCase @Inject constructor(
    val context: Context,
    val deviceConsentSupplier: DeviceConsentSupplier
) {
    /**
     * The constant is read through the class, as GetGoogleAnalyticsSessionIdUseCase.RETRY_TIME,
     * with no instance needed.
     */
    companion object {
        // Milliseconds between two session id attempts.
        const val RETRY_TIME = 1_000L
    }
}
