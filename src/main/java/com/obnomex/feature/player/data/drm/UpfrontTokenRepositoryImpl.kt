/*
 * Implements UpfrontTokenRepository by delegating token requests to DrmServer, passing the DRM
 * config and the offline flag through unchanged.
 */
package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.data.drm.remote.DrmServer
import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository
import javax.inject.Inject
import app.core2.Result
import com.obnomex.component.layout.domain.core.model.player.DrmConfig

internal class UpfrontTokenRepositoryImpl @Inject constructor(
    private val drmServer: DrmServer,
) : UpfrontTokenRepository {
    /**
     * The Result, Failure included, comes straight from DrmServer.fetchToken with no extra
     * handling.
     */
    override suspend fun getUpfrontToken(drmConfig: DrmConfig, isOffline: Boolean): Result<String> =
        drmServer.fetchToken(drmConfig, isOffline)
}
