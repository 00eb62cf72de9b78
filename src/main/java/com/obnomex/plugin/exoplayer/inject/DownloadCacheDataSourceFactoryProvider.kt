/*
 * Builds the download CacheDataSource.Factory, which reads from the shared bound Cache that
 * DownloadManagerProvider fills with downloads.
 */
package com.obnomex.plugin.exoplayer.inject

import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import javax.inject.Inject
import javax.inject.Provider

class DownloadCacheDataSourceFactoryProvider @Inject constructor(
    private val cache: Cache,
) : Provider<CacheDataSource.Factory> {

    override fun get(): CacheDataSource.Factory =
        CacheDataSource.Factory().apply {
            // No upstream factory is set, so sources from this factory can only return bytes
            // already stored in the cache.
            setCache(this@DownloadCacheDataSourceFactoryProvider.cache)
            setCacheReadDataSourceFactory(FileDataSource.Factory())
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
}
