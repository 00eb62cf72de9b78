/*
 * Holds the DidomiSdk and the device-consent tagging plan as public properties and declares no
 * methods.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import javax.inject.Inject

class DidomiIsTcfConsentSetUseCase @Inject constructor(
    val didomiSdk: DidomiSdk,
    val taggingPlan: DeviceConsentTaggingPlan,
)
