/*
 * Creates a DaiPlayer for this player view delegate once its media pipeline is set up.
 * Construction reconfigures the injected CustomMediaSourceFactory in three ways: it takes the
 * qualified HTTP data source factory, loses whatever entries its mediaSourceFactories collection
 * held, and gets an HttpLoadErrorPolicy. initialize then hands that same factory, together with
 * the other injected collaborators, to the player it builds.
 */
package com.obnomex.plugin.exoplayer.player

import androidx.media3.exoplayer.upstream.BandwidthMeter
import app.callback2.CallbackMarkerB
import app.player.dai.DaiPlayer
import app.player.dai.HttpLoadErrorPolicy
import android.content.Context
import com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory
import com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory
import app.player.dai.DaiPluginFactory
import com.obnomex.utils.logging.StackTraceTaggingPlan
import javax.inject.Inject
import player.base.PlayerViewDelegate
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.obnomex.feature.player.domain.config.PlayerConfig
import providers.ProviderSource
import androidx.media3.datasource.DataSource

class NoCacheUriExoPlayerComponent @Inject constructor(
    private val context: Context,
    private val bandwidthMeter: BandwidthMeter,
    private val daiPluginFactory: DaiPluginFactory,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    @PlayerEngineDataSourceFactory httpDataSourceFactory: DataSource.Factory,
    private val playerConfig: PlayerConfig,
    private val mediaSourceFactory: CustomMediaSourceFactory,
    private val drmSessionManagerFactory: OnlineDrmSessionManagerFactory,
    private val playerOverlayPluginFactory: ProviderSource,
    private val adsLoaderProvider: AdsLoader.Provider
) : PlayerViewDelegate(), CallbackMarkerB {

    /**
     * Runs during construction, so the factory is already reconfigured whenever initialize later
     * builds the player.
     */
    init {
        mediaSourceFactory.apply {
            dataSourceFactory = httpDataSourceFactory
            // Emptying this collection means that no entry registered on the factory before
            // injection carries over into the player built here.
            mediaSourceFactories.clear()
            setLoadErrorHandlingPolicy(HttpLoadErrorPolicy())
        }
    }

    override fun initialize() {
        // Only the first call builds a player; later calls keep the existing instance, so calling
        // initialize more than once does not replace it.
        if (player == null) {
            player = DaiPlayer(
                context = context,
                bandwidthMeter = bandwidthMeter,
                daiPluginFactory = daiPluginFactory,
                playerOverlayPluginFactory = playerOverlayPluginFactory,
                stackTraceTaggingPlan = stackTraceTaggingPlan,
                config = playerConfig,
                mediaSourceFactory = mediaSourceFactory,
                drmSessionManagerFactory = drmSessionManagerFactory,
                adsLoaderProvider = adsLoaderProvider
            )
        }
    }
}
