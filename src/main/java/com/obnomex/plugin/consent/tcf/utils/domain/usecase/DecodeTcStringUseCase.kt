package com.obnomex.plugin.consent.tcf.utils.domain.usecase

import analytics.DeviceConsentTaggingPlan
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
