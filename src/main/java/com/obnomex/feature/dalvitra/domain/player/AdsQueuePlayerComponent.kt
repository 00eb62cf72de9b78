package com.obnomex.feature.dalvitra.domain.player

import ad.player.ExoPlayerAdapter
import android.content.Context
import androidx.media3.datasource.HttpDataSource
import com.obnomex.feature.player.domain.annotation.DalviTraHttpDataSourceFactory
import com.obnomex.feature.player.domain.config.PlayerConfig
import javax.inject.Inject
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import player.base.PlayerViewDelegate

class AdsQueuePlayerComponent @Inject constructor(
    private val context: Context,
    @DalviTraHttpDataSourceFactory private val httpDataSourceFactory: HttpDataSource.Factory,
    private val playerConfig: PlayerConfig,
) : PlayerViewDelegate() {
    /**
     * Builds the player once; later calls keep the existing one.
     */
    override fun initialize() {
        if (player == null) {
            val mediaSourceFactory = DefaultMediaSourceFactory(context)
            // The media source factory starts from the context alone and is then given the
            // ad-engine HTTP data source factory; a new data source factory drops the factories
            // built with the previous one.
            mediaSourceFactory.setDataSourceFactory(httpDataSourceFactory)
            // The player receives the media source factory that already carries the ad-engine data
            // source.
            player = ExoPlayerAdapter(context, mediaSourceFactory, playerConfig)
        }
    }
}
