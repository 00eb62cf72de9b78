package com.obnomex.plugin.google.analytics.domain.usecase

import android.content.Context
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import javax.inject.Inject

/**
 * Has no scope annotation, so each injection gets a new instance.
 */
class GetGoogleAnalyticsSessionIdUseCase @Inject constructor(
    private val context: Context,
    private val deviceConsentSupplier: DeviceConsentSupplier
) {}
