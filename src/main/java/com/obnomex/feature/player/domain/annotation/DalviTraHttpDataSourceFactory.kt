package com.obnomex.feature.player.domain.annotation

import javax.inject.Qualifier

/**
 * Qualifier that tells the ad (DalviTra) HTTP DataSource.Factory binding apart from the others.
 */
@Qualifier
annotation class DalviTraHttpDataSourceFactory
