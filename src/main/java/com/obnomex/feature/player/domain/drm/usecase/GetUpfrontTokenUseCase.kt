/*
 * Wraps UpfrontTokenRepository in an invokable use case: callers pass a DrmConfig and an offline
 * flag and receive the repository's Result<String> unchanged.
 */
package com.obnomex.feature.player.domain.drm.usecase

import javax.inject.Inject
import app.core2.Result
import com.obnomex.component.layout.domain.core.model.player.DrmConfig

import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository

class GetUpfrontTokenUseCase @Inject constructor(private val upfrontTokenRepository: UpfrontTokenRepository) {
    suspend operator fun invoke(drmConfig: DrmConfig, isOffline: Boolean): Result<String> =
        upfrontTokenRepository.getUpfrontToken(drmConfig, isOffline)
}
