package com.obnomex.feature.player.data.drm

import com.obnomex.feature.player.data.drm.remote.DrmServer
import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository
import javax.inject.Inject

/**
 * Internal, so only this module can construct it directly.
 */
internal class UpfrontTokenRepositoryImpl @Inject constructor(
    private val drmServer: DrmServer,
) : UpfrontTokenRepository
