/*
 * Exposes two player feature flags and the heartbeat base URL. Each property reads the injected
 * Config on every access, so values are never cached in this class.
 */
package com.obnomex.feature.player.data.config

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.domain.config.PlayerConfig
import javax.inject.Inject

class PlayerConfigImpl @Inject constructor(
    private val context: Context,
    val config: Config,
) : PlayerConfig {

    /**
     * Each getter casts config to ConfigImpl, so any other Config implementation throws
     * ClassCastException on first read.
     */
    override val isHeartbeatEnabled get() = (config as ConfigImpl).getBoolean("playerHeartbeatEnabled")
    override val isAdsLoaderEnabled get() = (config as ConfigImpl).getBoolean("playerAdsLoaderEnabled")
    override val heartbeatBaseUrl get() = (config as ConfigImpl).getString("heartbeatBaseUrl")
}
