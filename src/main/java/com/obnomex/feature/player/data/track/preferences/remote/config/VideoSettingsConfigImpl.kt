/*
 * Supplies the video settings base URL from the videoSettingsBaseUrl app launch key; the injected
 * Config must be a ConfigImpl.
 */
package com.obnomex.feature.player.data.track.preferences.remote.config

import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import javax.inject.Inject

class VideoSettingsConfigImpl @Inject constructor(
    val config: Config,
) : VideoSettingsConfig {

    /**
     * Not cached: each read goes back to the app launch values and throws if the key is missing.
     */
    override val pathVideoSettingUrl: String
        get() = ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "videoSettingsBaseUrl")
}
