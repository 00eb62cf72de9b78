package com.obnomex.feature.player.domain.drm.usecase

import javax.inject.Inject

import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository

/**
 * Keeps the injected token repository as its only state; nothing else is stored.
 */
class GetUpfrontTokenUseCase @Inject constructor(private val upfrontTokenRepository: UpfrontTokenRepository)
