package com.obnomex.feature.player.domain.drm

/**
 * Where the DRM upfront token comes from (the DRM server).
 */
interface UpfrontTokenRepository
