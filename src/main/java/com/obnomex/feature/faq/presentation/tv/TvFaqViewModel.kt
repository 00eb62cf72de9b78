/*
 * Builds the TV FAQ screen state once, at construction. It reads the FAQ long and short URLs from
 * the app launch values, adds the device name as a query parameter to the long one, and publishes
 * both links in uiState.
 */
package com.obnomex.feature.faq.presentation.tv

import androidx.lifecycle.ViewModel
import app.faq.tv.FaqState
import com.obnomex.component.analytics.faq.FaqTvTaggingPlan
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.utils.platform.domain.DeviceNameProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class TvFaqViewModel @Inject constructor(
    config: Config,
    deviceNameProvider: DeviceNameProvider,
    taggingPlan: FaqTvTaggingPlan
) : ViewModel() {

    val uiState = MutableStateFlow(FaqState())

    init {
        // Throws ClassCastException unless the injected Config is a ConfigImpl, since the app
        // launch values are read through that class.
        val configImpl = config as ConfigImpl
        // A missing app launch key falls back to an empty URL
        val longUrlMap = configImpl.getAppLaunchValues()
        val longUrl = try {
            ConfigImpl.getRequiredValue(longUrlMap, "faqLongUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        // For a long URL L and device name D this gives "L?android_device_name=D"; with the key
        // missing it is just "?android_device_name=D".
        val fullLongUrl = "$longUrl?android_device_name=${deviceNameProvider.getDeviceName()}"
        val shortUrlMap = configImpl.getAppLaunchValues()
        val shortUrl = try {
            ConfigImpl.getRequiredValue(shortUrlMap, "faqShortUrl")
        } catch (e: MissingAppLaunchKeyException) {
            ""
        }
        // Set once in init, so every collector sees the filled state, never the default FaqState.
        uiState.value = FaqState(
            longLink = fullLongUrl,
            shortLink = shortUrl
        )
    }
}
