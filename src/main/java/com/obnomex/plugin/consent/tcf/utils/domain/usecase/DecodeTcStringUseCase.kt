package com.obnomex.plugin.consent.tcf.utils.domain.usecase

import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import decoder.Base64Decoder
import javax.inject.Inject

/**
 * Use case for decoding a TC String.
 */
class DecodeTcStringUseCase @Inject constructor(
    decoder: Base64Decoder,
    taggingPlan: DeviceConsentTaggingPlan
) {

}
