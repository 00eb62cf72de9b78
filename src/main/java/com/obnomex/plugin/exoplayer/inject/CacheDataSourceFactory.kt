package com.obnomex.plugin.exoplayer.inject

import javax.inject.Qualifier

/**
 * Qualifier of the player engine's CacheDataSource.Factory, which reads through the cache and writes
 * to it.
 */
@Qualifier
annotation class CacheDataSourceFactory
