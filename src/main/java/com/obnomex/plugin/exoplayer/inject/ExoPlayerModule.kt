/*
 * Registers the player and download bindings with Toothpick. One StandaloneDatabaseProvider backs
 * both the unbounded download Cache and the DownloadManager's index. The named HTTP factory feeds
 * both the DownloadManager and the streaming cache factory. The two CacheDataSource.Factory
 * bindings are told apart by name: one streams through an LRU-limited cache in cacheDir, and the
 * other reads the download Cache. Each provider binding uses providesSingleton, so Toothpick
 * reuses that provider's first result.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import com.obnomex.plugin.exoplayer.player.CacheUriExoPlayerComponent
import com.obnomex.plugin.exoplayer.player.NoCacheUriExoPlayerComponent
import java.io.File
import javax.inject.Inject
import javax.inject.Provider
import app.callback2.CallbackMarkerA as CacheUriPlayerComponent
import app.callback2.CallbackMarkerB as NoCacheUriPlayerComponent
import toothpick.config.Module

class ExoPlayerModule : Module() {

    /**
     * Opens the download Cache in the external files directory, or in filesDir/exoplayer_cache
     * when getExternalFilesDir returns null because external storage is unavailable.
     * NoOpCacheEvictor never removes content, so the cache keeps growing until entries are
     * deleted.
     */
    class CacheProvider @Inject constructor(
        private val context: Context,
        private val databaseProvider: DatabaseProvider,
    ) : Provider<Cache> {

        override fun get() = SimpleCache(
            context.getExternalFilesDir(null) ?: File(context.filesDir, "exoplayer_cache"),
            NoOpCacheEvictor(),
            databaseProvider,
        )
    }

    class DatabaseProviderProvider @Inject constructor(
        private val context: Context,
    ) : Provider<DatabaseProvider> {

        /**
         * This is one SQLite-backed provider. The singleton binding below makes the Cache and the
         * DownloadManager share it.
         */
        override fun get(): DatabaseProvider =
            StandaloneDatabaseProvider(context)
    }

    init {
        bind(DatabaseProvider::class.java)
            .toProvider(DatabaseProviderProvider::class.java)
            .providesSingleton()

        // This binding must stay a singleton, because SimpleCache refuses to open a folder that
        // another live instance is already using.
        bind(Cache::class.java)
            .toProvider(CacheProvider::class.java)
            .providesSingleton()

        bind(DataSource.Factory::class.java)
            .withName(PlayerEngineDataSourceFactory::class.java)
            .toProvider(PlayerEngineHttpDataSourceFactoryProvider::class.java)
            .providesSingleton()

        bind(CacheDataSource.Factory::class.java)
            .withName(CacheDataSourceFactory::class.java)
            .toProvider(PlayerEngineCacheDataSourceFactoryProvider::class.java)
            .providesSingleton()

        bind(CacheDataSource.Factory::class.java)
            .withName(DownloadDataSourceFactory::class.java)
            .toProvider(DownloadCacheDataSourceFactoryProvider::class.java)
            .providesSingleton()

        bind(BandwidthMeter::class.java)
            .toProvider(BandwidthMeterProvider::class.java)
            .providesSingleton()

        bind(DownloadManager::class.java)
            .toProvider(DownloadManagerProvider::class.java)
            .providesSingleton()

        bind(CacheUriPlayerComponent::class.java)
            .to(CacheUriExoPlayerComponent::class.java)

        bind(NoCacheUriPlayerComponent::class.java)
            .to(NoCacheUriExoPlayerComponent::class.java)
    }
}
