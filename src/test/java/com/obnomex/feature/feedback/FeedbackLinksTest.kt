/*
 * Checks the TV feedback view model's state when the launch configuration gives only the short
 * feedback URL. As in the FAQ test, a start scope opened at construction gets the config before
 * the view model is fetched, and Toothpick is reset after each test.
 */
package com.obnomex.feature.feedback

import app.feedback.FeedbackState
import com.obnomex.feature.feedback.presentation.tv.TvFeedbackViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.applyConfig
import testing.openStartScope
import toothpick.Toothpick

/** The feedback screen's links: TvFeedbackViewModel, from the app-launch's feedback URLs. */
@RunWith(RobolectricTestRunner::class)
class FeedbackLinksTest {

    private val scope = openStartScope(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        Toothpick.reset()
    }

    @Test
    fun missingLongUrlLeavesOnlyTheDeviceNameParameter() {
        // No long URL is set, so the long link is expected to be only the query parameter with
        // nothing before it.
        applyConfig(scope, mapOf("feedbackShortUrl" to "help.example/feedback"))
        val viewModel = scope.getInstance(TvFeedbackViewModel::class.java)

        // The device name comes from the view model's own provider, so the expected value and the
        // actual state read the same source.
        assertEquals(
            FeedbackState("?android_device_name=${viewModel.deviceNameProvider.getDeviceName()}", "help.example/feedback"),
            viewModel.uiState.value,
        )
    }
}
