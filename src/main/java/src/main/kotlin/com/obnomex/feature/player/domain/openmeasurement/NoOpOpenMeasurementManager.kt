package com.obnomex.feature.player.domain.openmeasurement

import android.content.Context
import measurement.OpenMeasurementManager
import javax.inject.Inject

/**
 * Manager for Open Measurement that will not perform anything.
 */
class NoOpOpenMeasurementManager @Inject constructor() : OpenMeasurementManager {

    /**
     * Does nothing, so a null context is accepted and ignored.
     */
    override fun start(context: Context?) {
    }

    override fun stop() {
    }
}
