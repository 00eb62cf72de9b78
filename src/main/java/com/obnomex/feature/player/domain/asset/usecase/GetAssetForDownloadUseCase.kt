package com.obnomex.feature.player.domain.asset.usecase

import playerconfig.PlayerConfig

import javax.inject.Inject

/**
 * Both dependencies are plain parameters, not stored properties, so only construction can use
 * them.
 */
class GetAssetForDownloadUseCase @Inject constructor(
    getAssetConfigsUseCase: GetAssetConfigsUseCase,
    playerConfig: PlayerConfig
)
