/*
 * Wraps the injected Config so Open Measurement code can read its flags.
 */
package com.obnomex.plugin.openmeasurement.config

import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class OpenMeasurementConfig @Inject constructor(
    val config: Config
)
