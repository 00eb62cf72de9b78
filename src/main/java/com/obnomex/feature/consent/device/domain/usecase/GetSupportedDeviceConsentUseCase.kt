package com.obnomex.feature.consent.device.domain.usecase

import android.content.Context
import javax.inject.Inject

/**
 * Gives access to the app resources that list the device consent types this build supports.
 */
class GetSupportedDeviceConsentUseCase @Inject constructor(
    val context: Context
)
