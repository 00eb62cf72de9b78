/*
 * Builds the TV feedback screen state once, at construction. It reads the feedback long and short
 * URLs from the app launch values, adds the device name to the long one, and publishes both links
 * in uiState. The device name provider and tagging plan are public so that TvFeedbackActivity can
 * send its result tag.
 */
package com.obnomex.feature.feedback.presentation.tv

import androidx.lifecycle.ViewModel
import app.feedback.FeedbackState
import com.obnomex.component.analytics.feedback.FeedbackTvTaggingPlan
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.utils.platform.domain.DeviceNameProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class TvFeedbackViewModel @Inject constructor(
    config: Config,
    val deviceNameProvider: DeviceNameProvider,
    val feedbackTvTaggingPlan: FeedbackTvTaggingPlan
) : ViewModel() {

    val uiState = MutableStateFlow(FeedbackState())

    init {
        // Throws ClassCastException if the injected Config is not a ConfigImpl.
        val configImpl = config as ConfigImpl
        // A missing app launch key falls back to an empty URL
        val longUrlMap = configImpl.getAppLaunchValues()
        val longUrl = try {
            ConfigImpl.getRequiredValue(longUrlMap, "feedbackLongUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        // With long URL L and device D this yields "L?android_device_name=D"; a missing key leaves
        // only "?android_device_name=D".
        val fullLongUrl = "$longUrl?android_device_name=${deviceNameProvider.getDeviceName()}"
        val shortUrlMap = configImpl.getAppLaunchValues()
        val shortUrl = try {
            ConfigImpl.getRequiredValue(shortUrlMap, "feedbackShortUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        // Assigned once in init, so collectors never observe the default FeedbackState.
        uiState.value = FeedbackState(
            longLink = fullLongUrl,
            shortLink = shortUrl
        )
    }
}
