/*
 * Implements AssetConfigRepository by holding an injected PlayerConfig, and declares no members of
 * its own.
 */
package com.obnomex.feature.player.data.asset

import assets.AssetConfigRepository
import com.obnomex.feature.player.domain.config.PlayerConfig
import javax.inject.Inject

class AssetConfigRepositoryImpl @Inject constructor(
    val config: PlayerConfig,
) : AssetConfigRepository
