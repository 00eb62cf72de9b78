/*
 * Wraps an injected AssetConfigRepository, exposed as a public property; declares no methods.
 */
package com.obnomex.feature.player.domain.asset.usecase

import assets.AssetConfigRepository

import javax.inject.Inject

class GetAssetConfigsUseCase @Inject constructor(
    val assetConfigRepository: AssetConfigRepository
)
