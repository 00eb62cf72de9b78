package com.obnomex.plugin.exoplayer.inject

import O2.e_2
import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Provider

/**
 * Takes the named player HTTP factory, so downloads share its user agent and client settings.
 */
class DownloadManagerProvider @Inject constructor(
    private val cache: Cache,
    private val context: Context,
    private val databaseProvider: DatabaseProvider,
    @PlayerEngineDataSourceFactory private val httpDataSourceFactory: DataSource.Factory
) : Provider<e_2> {

    override fun get(): e_2 =
        e_2(
            context,
            databaseProvider,
            cache,
            httpDataSourceFactory,
            Executors.newFixedThreadPool(6)
        )
}
