/*
 * Builds the player for this plugin. At construction it points the CustomMediaSourceFactory it
 * receives at either a caching or a plain HTTP data source, drops that factory's cached per-type
 * factories and gives it an HttpLoadErrorPolicy. initialize() then passes the same factory and the
 * other injected collaborators to a DaiPlayer. Construction always comes before initialize(), so
 * the player is always given the media source factory in its configured state.
 */
package com.obnomex.plugin.exoplayer.player

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.player.data.config.PlayerConfigImpl
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory
import com.obnomex.plugin.exoplayer.inject.CacheDataSourceFactory
import app.callback2.CallbackMarkerA
import app.player.dai.DaiPluginFactory
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.player.dai.DaiPlayer
import app.player.dai.HttpLoadErrorPolicy
import providers.ProviderSource
import player.base.PlayerViewDelegate

class CacheUriExoPlayerComponent @Inject constructor(
    private val context: Context,
    private val bandwidthMeter: BandwidthMeter,
    private val daiPluginFactory: DaiPluginFactory,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    @PlayerEngineDataSourceFactory httpDataSourceFactory: DataSource.Factory,
    @CacheDataSourceFactory cacheDataSourceFactory: CacheDataSource.Factory,
    private val playerConfig: PlayerConfig,
    private val mediaSourceFactory: CustomMediaSourceFactory,
    private val drmSessionManagerFactory: OnlineDrmSessionManagerFactory,
    private val playerOverlayPluginFactory: ProviderSource,
    private val adsLoaderProvider: AdsLoader.Provider
) : PlayerViewDelegate(), CallbackMarkerA {
    init {
        // Both casts throw ClassCastException unless the injected config is a PlayerConfigImpl
        // over a ConfigImpl. With playerEngineCacheEnabled true, media is read through the cache
        // factory; otherwise it goes through the plain HTTP one.
        mediaSourceFactory.dataSourceFactory = if (((playerConfig as PlayerConfigImpl).config as ConfigImpl).getBoolean("playerEngineCacheEnabled")) {
            cacheDataSourceFactory
        } else {
            httpDataSourceFactory
        }
        // A cached per-type factory keeps the data source factory it was built with. Clearing the
        // cache makes the next createMediaSource build new ones from the factory chosen above.
        mediaSourceFactory.mediaSourceFactories.clear()
        // The cache is empty at this point, so the policy is only stored and is applied to each
        // factory built later.
        mediaSourceFactory.setLoadErrorHandlingPolicy(HttpLoadErrorPolicy())
    }

    override fun initialize() {
        // The player is created only once; later calls keep the existing instance.
        if (player == null) {
            player = DaiPlayer(
                context,
                bandwidthMeter,
                daiPluginFactory,
                playerOverlayPluginFactory,
                stackTraceTaggingPlan,
                playerConfig,
                mediaSourceFactory,
                drmSessionManagerFactory,
                adsLoaderProvider
            )
        }
    }
}
