/*
 * Builds the streaming CacheDataSource.Factory. Reads are served from a private LRU cache through
 * FileDataSource. Misses go to the named HTTP factory, and the fetched bytes are written back
 * through a CacheDataSink. The SimpleCache is opened once, when the provider is constructed, and
 * every factory that get returns shares it.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache

class PlayerEngineCacheDataSourceFactoryProvider @Inject constructor(
    context: Context,
    @PlayerEngineDataSourceFactory private val dataSourceFactory: DataSource.Factory
) : Provider<CacheDataSource.Factory> {

    /**
     * A separate cache from the bound Cache singleton. It lives in cacheDir, which the system may
     * clear, and gets its own StandaloneDatabaseProvider rather than the bound DatabaseProvider.
     */
    private val cache = SimpleCache(
        File(context.cacheDir, "player_engine_cache"),
        LeastRecentlyUsedCacheEvictor(
            CACHE_MAX_BYTES_LIMIT
        ),
        StandaloneDatabaseProvider(context)
    )

    /**
     * Each call creates a new factory, but all of them use the same cache field.
     * FLAG_IGNORE_CACHE_ON_ERROR makes a source skip the cache after a cache error and continue
     * from upstream.
     */
    override fun get(): CacheDataSource.Factory {
        val cacheDataSink = CacheDataSink.Factory().apply {
            setCache(cache)
        }
        val cacheReadDataSourceFactory = FileDataSource.Factory()

        return CacheDataSource.Factory().apply {
            setCache(this@PlayerEngineCacheDataSourceFactoryProvider.cache)
            // A non-null sink also makes the cache writable
            setCacheWriteDataSinkFactory(cacheDataSink)
            setCacheReadDataSourceFactory(cacheReadDataSourceFactory)
            setUpstreamDataSourceFactory(dataSourceFactory)
            setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        }
    }

    companion object {
        /**
         * 400 * 1024 * 1024 is 419,430,400 bytes. Once the cache holds more than that, the evictor
         * drops the least recently used spans.
         */
        private const val CACHE_MAX_BYTES_LIMIT = 400 * 1024 * 1024L
    }
}
