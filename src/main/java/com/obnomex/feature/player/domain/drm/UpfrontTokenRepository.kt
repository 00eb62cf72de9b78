package com.obnomex.feature.player.domain.drm

import app.core2.Result
import com.obnomex.component.layout.domain.core.model.player.DrmConfig

/**
 * Where the DRM upfront token comes from (the DRM server).
 */
interface UpfrontTokenRepository {
    suspend fun getUpfrontToken(drmConfig: DrmConfig, isOffline: Boolean): Result<String>
}
