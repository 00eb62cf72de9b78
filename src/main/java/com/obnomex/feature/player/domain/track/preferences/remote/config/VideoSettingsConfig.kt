package com.obnomex.feature.player.domain.track.preferences.remote.config

/**
 * Gives the path of the video settings server.
 */
interface VideoSettingsConfig {

    val pathVideoSettingUrl: String
}
