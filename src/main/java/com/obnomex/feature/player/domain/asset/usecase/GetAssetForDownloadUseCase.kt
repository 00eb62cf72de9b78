/*
 * Built from the asset-config use case and player configuration; declares no properties or
 * methods.
 */
package com.obnomex.feature.player.domain.asset.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import javax.inject.Inject

class GetAssetForDownloadUseCase @Inject constructor(
    getAssetConfigsUseCase: GetAssetConfigsUseCase,
    playerConfig: PlayerConfig
)
