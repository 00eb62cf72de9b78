package com.obnomex.feature.player.domain.config

/**
 * Player feature switches read from the app configuration.
 */
interface PlayerConfig {
    /** Whether playback sessions send heartbeats (concurrency and progress). */
    val isHeartbeatEnabled: Boolean

    /** Whether ads are loaded by the player's ads loader. */
    val isAdsLoaderEnabled: Boolean

    /** Base URL of the heartbeat server (session and view notifications). */
    val heartbeatBaseUrl: String
}
