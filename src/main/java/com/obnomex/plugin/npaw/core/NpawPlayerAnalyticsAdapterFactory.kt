/*
 * Plain holder for the injected context, general config, player config, app version name and
 * application that the use case reads while setting up analytics, with no behavior of its own.
 */
package com.obnomex.plugin.npaw.core

import android.app.Application
import android.content.Context
import com.obnomex.utils.platform.inject.VersionName
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import com.obnomex.feature.player.domain.config.PlayerConfig

class NpawPlayerAnalyticsAdapterFactory @Inject constructor(
    val context: Context,
    val config: Config,
    val playerConfig: PlayerConfig,
    @VersionName val versionName: String,
    val applicationContext: Application
)
