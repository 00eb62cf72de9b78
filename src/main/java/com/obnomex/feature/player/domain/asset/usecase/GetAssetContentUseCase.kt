/*
 * Holds the context, device DRM type use case, asset config use case and player config as public
 * properties, and takes a DAI check as a plain constructor parameter.
 */
package com.obnomex.feature.player.domain.asset.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import android.content.Context

import com.obnomex.feature.player.domain.drm.usecase.GetDeviceDrmTypeUseCase

import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase

import javax.inject.Inject

class GetAssetContentUseCase @Inject constructor(
    val context: Context,
    val getDeviceDrmTypeUseCase: GetDeviceDrmTypeUseCase,
    isDaiAssetUseCase: IsDaiAssetUseCase,
    val getAssetConfigsUseCase: GetAssetConfigsUseCase,
    val playerConfig: PlayerConfig
)
