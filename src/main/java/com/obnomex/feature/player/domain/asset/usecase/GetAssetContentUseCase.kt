package com.obnomex.feature.player.domain.asset.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import android.content.Context

import com.obnomex.feature.player.domain.drm.usecase.GetDeviceDrmTypeUseCase

import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase

import javax.inject.Inject

/**
 * isDaiAssetUseCase is a plain parameter, not a property, so it is usable only during
 * construction.
 */
class GetAssetContentUseCase @Inject constructor(
    private val context: Context,
    private val getDeviceDrmTypeUseCase: GetDeviceDrmTypeUseCase,
    isDaiAssetUseCase: IsDaiAssetUseCase,
    private val getAssetConfigsUseCase: GetAssetConfigsUseCase,
    private val playerConfig: PlayerConfig
)
