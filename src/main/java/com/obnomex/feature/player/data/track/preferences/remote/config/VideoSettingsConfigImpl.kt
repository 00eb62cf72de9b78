package com.obnomex.feature.player.data.track.preferences.remote.config

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import javax.inject.Inject

class VideoSettingsConfigImpl @Inject constructor(
    private val config: Config,
) : VideoSettingsConfig {

    /**
     * Read from config on every access, with no caching here.
     */
    override val pathVideoSettingUrl: String
        get() = config.getValue<String>(
            R.string.player_config_section,
            R.string.player_config_path_video_setting_key,
        )
}
