/*
 * Holds the dependencies needed to build Youbora analytics plugins and defines a Plugin subclass
 * that reports a fixed plugin version string instead of the library's own.
 */
package com.obnomex.plugin.npaw.core.legacy

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.network.ConnectivityChecker
import com.obnomex.utils.platform.inject.VersionName
import com.npaw.youbora.lib6.plugin.Options
import com.npaw.youbora.lib6.plugin.Plugin
import javax.inject.Inject

/**
 * connectivityChecker is only a constructor parameter, not a property, so it is not kept after
 * construction, while versionName is a public property.
 */
class YouboraPlayerAnalyticsAdapterFactory @Inject constructor(
    private val context: Context,
    private val config: Config,
    private val playerConfig: PlayerConfig,
    @VersionName val versionName: String,
    connectivityChecker: ConnectivityChecker
) {
    /**
     * Nested rather than inner, so it needs no factory instance; it passes options and context
     * straight to Plugin.
     */
    class VersionedPlugin(options: Options, context: Context) : Plugin(options, context) {
        override fun getPluginVersion(): String {
            return "6.8.7-Media3-Android"
        }
    }
}
