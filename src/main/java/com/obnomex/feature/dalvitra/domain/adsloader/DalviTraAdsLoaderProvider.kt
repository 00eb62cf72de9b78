/*
 * Builds a DalviTraAdsLoader for each media item whose ads configuration the player hands to
 * getAdsLoader, the RetryPolicyContract entry point. The injected factories supply the requester,
 * capping, transformer, tagging plan, config and monitor manager. The mutable fields carry
 * per-session state that callers set beforehand. Each call reads those fields at that moment, so
 * changing them later affects only loaders built afterwards.
 */
package com.obnomex.feature.dalvitra.domain.adsloader

import ads.engine.LoaderAdsProvider
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ads.AdsLoader
import app.ads3.DalviTraAdAdapter
import app.view.draw.ImageBinder
import app.npaw.media3.NpawFallbackHandler as AdsLoaderListener
import ads.registry.AdListenerRegistry
import app.dalvitra.AdsLoaderHolder
import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.dalvitra.domain.adhandler.AdsLoaderAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager
import com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import media.playback.PlaybackMarker
import media.playback.RetryPolicyContract

class DalviTraAdsLoaderProvider @Inject constructor(
    val dalviTraAdsLoaderFactory: DalviTraAdsLoader.Factory,
    val adsLoaderAdHandlerFactory: AdsLoaderAdHandlerFactory,
    val monitorManagerFactory: AdsLoaderMonitorManager.Factory
) : RetryPolicyContract {

    /**
     * The fields from here down are plain mutable state read by getAdsLoader; of the nullable ones
     * only layoutBag must be set, and the others are passed on as null when unset.
     */
    var brParams: DalviTraBrParams? = null
    var layoutBag: Bag? = null
    var player: ExoPlayer? = null
    var isStarted: Boolean = false
    var adDurationSeconds: Long? = null
    var advertisingCapping: AdvertisingCapping? = null
    var adsLoaderListener: AdsLoaderListener? = null
    var adRequestCallback: PlaybackMarker? = null
    var adsLoaderSession: AdListenerRegistry<AdsLoaderHolder>? = null

    /**
     * Builds a new loader, with its own coroutine scope on the IO dispatcher, for every item that
     * has ads. Capping is optional: without advertisingCapping no limiter is passed on.
     */
    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader {
        // The ad tag URI becomes the request URL as a string, and the requested duration is passed
        // through even when it is null.
        val adRequester = adsLoaderAdHandlerFactory.dalviTraAdRequesterFactory.create(
            adsConfiguration.adTagUri.toString(),
            adDurationSeconds,
        )
        val adCapping = advertisingCapping?.let { adsLoaderAdHandlerFactory.layoutElroZaFactory.create(it) }
        val adsProvider = LoaderAdsProvider(
            adRequester,
            adsLoaderAdHandlerFactory.adsLoaderAdItemTransformer,
            adCapping,
            adsLoaderAdHandlerFactory.playerAdTaggingPlan,
        )
        // The adapter exists only when a loader listener is set. It is also attached to the
        // listener's video adapter, so both use one instance.
        val playerAdapter = adsLoaderListener?.let {
            // Wraps the player as it is at this moment, which may still be null.
            val adapter = DalviTraAdAdapter(player)
            // If the listener has no video adapter the safe call skips this assignment, yet the
            // adapter is still returned and reaches the monitor manager.
            it.videoAdapter?.adAdapter = adapter
            adapter
        }
        // checkNotNull below throws IllegalStateException if layoutBag was never set, so it must
        // be assigned before the first loader request.
        return DalviTraAdsLoader(
            scope = CoroutineScope(Dispatchers.IO + ImageBinder.createJob()),
            adFeatureConfig = dalviTraAdsLoaderFactory.dalviTraConfig,
            adsProvider = adsProvider,
            requestListener = adRequestCallback,
            adsLoaderMonitorManager = monitorManagerFactory.create(playerAdapter, checkNotNull(layoutBag)),
            requestedDuration = adDurationSeconds,
            adsLoaderSession = adsLoaderSession,
            brParams = brParams,
            bandwidthMeter = dalviTraAdsLoaderFactory.bandwidthMeter,
            dispatcherProvider = dalviTraAdsLoaderFactory.dispatcherProvider,
            isTablet = isStarted,
            deviceResolutionProvider = dalviTraAdsLoaderFactory.deviceResolutionProvider
        ).apply {
            // The player, null or not, is set on the loader after construction, from the same
            // field the adapter was given.
            setPlayer(player)
        }
    }
}
