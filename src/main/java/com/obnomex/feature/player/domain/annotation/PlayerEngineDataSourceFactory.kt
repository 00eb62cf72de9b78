package com.obnomex.feature.player.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifier that tells the player engine's HTTP DataSource.Factory binding apart from the others.
 */
@Qualifier
annotation class PlayerEngineDataSourceFactory
