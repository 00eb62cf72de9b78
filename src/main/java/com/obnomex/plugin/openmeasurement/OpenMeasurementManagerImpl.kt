/*
 * Activates Omid and refreshes its last-activity time when either of two flags in the injected
 * Config is on. The flags are read again on every call. Each Omid call is posted to the main
 * looper, so it runs later on the main thread, not on the caller's thread. startMeasurement
 * activates only when Omid is inactive. stopMeasurement never deactivates anything; while Omid is
 * active it only updates the last-activity time.
 */
package com.obnomex.plugin.openmeasurement

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.obnomex.plugin.openmeasurement.config.OpenMeasurementConfig
import javax.inject.Inject
import com.obnomex.feature.player.domain.openmeasurement.OpenMeasurementManager
import omidmedia.Omid

class OpenMeasurementManagerImpl @Inject constructor(
    private val config: OpenMeasurementConfig
) : OpenMeasurementManager {
    override fun startMeasurement(context: Context) {
        if ((config.config.getBoolean("playerOpenMeasurementEnabled") || config.config.getBoolean("playerOpenMeasurementDaiEnabled")) &&
            !Omid.isActive()
        ) {
            Handler(Looper.getMainLooper()).post(
                { Omid.activate(context); Omid.updateLastActivity() }
            )
        }
    }

    override fun stopMeasurement() {
        if ((config.config.getBoolean("playerOpenMeasurementEnabled") || config.config.getBoolean("playerOpenMeasurementDaiEnabled")) &&
            Omid.isActive()
        ) {
            Handler(Looper.getMainLooper()).post(
                { Omid.updateLastActivity() }
            )
        }
    }
}
