package com.obnomex.feature.player.domain.openmeasurement

import android.content.Context

/**
 * Starts the Open Measurement SDK for the player and keeps it told of the user's activity.
 */
interface OpenMeasurementManager {
    fun startMeasurement(context: Context)

    fun stopMeasurement()
}
