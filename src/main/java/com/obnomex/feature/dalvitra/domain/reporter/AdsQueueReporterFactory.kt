/*
 * Groups the injected OpenMeasurementConfig and PlayerAdTaggingPlan into one value with public
 * properties and no behaviour of its own.
 */
package com.obnomex.feature.dalvitra.domain.reporter

import com.obnomex.component.analytics.player.PlayerAdTaggingPlan
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import javax.inject.Inject

class AdsQueueReporterFactory @Inject constructor(
    val openMeasurementConfig: OpenMeasurementConfig,
    val adTaggingPlan: PlayerAdTaggingPlan,
)
