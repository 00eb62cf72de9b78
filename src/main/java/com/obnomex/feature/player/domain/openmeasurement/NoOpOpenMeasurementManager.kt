package com.obnomex.feature.player.domain.openmeasurement

import android.content.Context
import javax.inject.Inject

/**
 * Manager for Open Measurement that will not perform anything.
 */
class NoOpOpenMeasurementManager @Inject constructor() : OpenMeasurementManager {

    /**
     * Does nothing with the context.
     */
    override fun startMeasurement(context: Context) {
    }

    override fun stopMeasurement() {
    }
}
