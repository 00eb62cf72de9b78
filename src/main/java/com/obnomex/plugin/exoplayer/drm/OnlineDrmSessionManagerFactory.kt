/*
 * Injectable holder that exposes the PlayerConfig and WidevineDrmTodayMediaDrmCallback it receives
 * as public read-only properties.
 */
package com.obnomex.plugin.exoplayer.drm

import com.obnomex.feature.player.domain.config.PlayerConfig
import javax.inject.Inject

class OnlineDrmSessionManagerFactory @Inject constructor(
    val playerConfig: PlayerConfig,
    val mediaDrmCallback: WidevineDrmTodayMediaDrmCallback
)
