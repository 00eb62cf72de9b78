package com.obnomex.feature.dalvitra.domain.adsloader

import androidx.media3.exoplayer.ExoPlayer
import app.npaw.media3.NpawFallbackHandler as AdsLoaderListener
import app.support.MultiPurposeHandler
import com.obnomex.component.ad.limiter.model.AdvertisingCapping
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.dalvitra.domain.adhandler.AdsLoaderAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager
import com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams
import javax.inject.Inject
import media.playback.PlaybackMarker
import media.playback.RetryPolicyContract

/**
 * Holds the injected factories plus per-session state that callers assign after construction;
 * every state field starts null, and isStarted starts false.
 */
class DalviTraAdsLoaderProvider @Inject constructor(
    val dalviTraAdsLoaderFactory: DalviTraAdsLoader.Factory,
    val adsLoaderAdHandlerFactory: AdsLoaderAdHandlerFactory,
    val monitorManagerFactory: AdsLoaderMonitorManager.Factory
) : RetryPolicyContract {

    /**
     * Each of these fields stays null until something assigns it, so readers must handle the null
     * case.
     */
    var brParams: DalviTraBrParams? = null
    var layoutBag: Bag? = null
    var player: ExoPlayer? = null
    var isStarted: Boolean = false
    var adDurationSeconds: Long? = null
    var advertisingCapping: AdvertisingCapping? = null
    var adsLoaderListener: AdsLoaderListener? = null
    var adRequestCallback: PlaybackMarker? = null
    var adsLoaderSession: MultiPurposeHandler? = null
}
