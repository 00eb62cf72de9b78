package com.obnomex.plugin.openmeasurement

import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import omidmedia.Omid
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.ServedScope
import testing.awaitValue

/**
 * With the app-launch's measurement flag on, the player made over the start's scope starts Open Measurement: the
 * DalviTra module's manager (installed ahead of the player module's no-op one) activates the OM SDK on the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class MeasurementStartTest {

    private val application = RuntimeEnvironment.getApplication()
    @get:Rule val services = ServedScope(config = mapOf("playerOpenMeasurementEnabled" to "1")) { it.sendResponseHeaders(404, -1) }

    @Test
    fun playerStartsOpenMeasurementWhenTheFlagIsOn() {
        MediaPlayerImpl(services.scope, application)

        assertTrue(awaitValue(5) { Omid.isActive().takeIf { it } } == true)
    }
}
