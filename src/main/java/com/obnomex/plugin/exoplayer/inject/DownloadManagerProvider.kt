/*
 * Builds the DownloadManager from the shared Cache, the shared DatabaseProvider and the named HTTP
 * data source factory. Downloaded media is stored in that Cache, and the download data source
 * factory reads it back from there.
 */
package com.obnomex.plugin.exoplayer.inject

import androidx.media3.exoplayer.offline.DownloadManager
import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Provider

class DownloadManagerProvider @Inject constructor(
    private val cache: Cache,
    private val context: Context,
    private val databaseProvider: DatabaseProvider,
    @PlayerEngineDataSourceFactory private val httpDataSourceFactory: DataSource.Factory
) : Provider<DownloadManager> {

    /**
     * Each call starts a new six-thread pool for download work. The module binds this with
     * providesSingleton, so Toothpick reuses the first result.
     */
    override fun get(): DownloadManager =
        DownloadManager(
            context,
            databaseProvider,
            cache,
            httpDataSourceFactory,
            Executors.newFixedThreadPool(6)
        )
}
