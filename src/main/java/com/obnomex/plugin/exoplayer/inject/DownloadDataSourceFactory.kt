package com.obnomex.plugin.exoplayer.inject

import javax.inject.Qualifier

/**
 * Qualifier of the CacheDataSource.Factory that reads downloaded content from the download cache.
 */
@Qualifier
annotation class DownloadDataSourceFactory
