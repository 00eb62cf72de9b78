/*
 * Checks that the TV FAQ view model builds its state from the two FAQ URLs given in the launch
 * configuration. A start scope is opened on the application when the class is built, and the
 * config is applied to it before the view model is fetched. Toothpick is reset after each test, so
 * no scope carries over to the next one.
 */
package com.obnomex.feature.faq

import app.faq.tv.FaqState
import com.obnomex.feature.faq.presentation.tv.TvFaqViewModel
import com.obnomex.utils.platform.domain.DeviceNameProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/** The FAQ screen's links: TvFaqViewModel, from the app-launch's FAQ URLs. */
@RunWith(RobolectricTestRunner::class)
class FaqLinksTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun longLinkNamesThisDeviceAndShortLinkIsGivenAsIs() {
        // The config goes in before the view model is fetched, because the test reads the view
        // model's state at once with no idling.
        applyConfig(scope, mapOf("faqLongUrl" to "https://help.example/faq", "faqShortUrl" to "help.example/faq"))
        // The expected long link uses whatever name the scope's provider gives, so the test holds
        // on any device.
        val device = scope.getInstance(DeviceNameProvider::class.java).getDeviceName()

        // The long URL gains the android_device_name query parameter, while the short URL is
        // compared unchanged.
        assertEquals(
            FaqState("https://help.example/faq?android_device_name=$device", "help.example/faq"),
            scope.getInstance(TvFaqViewModel::class.java).uiState.value,
        )
    }
}
