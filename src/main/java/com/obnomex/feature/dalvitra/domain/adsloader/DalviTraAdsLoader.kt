package com.obnomex.feature.dalvitra.domain.adsloader

import ads.engine.LoaderAdsProvider
import ads.registry.AdListenerRegistry
import android.os.Handler
import android.os.Looper
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.BandwidthMeter
import adcontrol.AdControlHolder
import app.ads2.AdBreakItem
import app.ads2.AdGroup
import app.ads2.AdItem
import app.ads2.AdSpotItem
import app.ads2.AntiAdSkipConfig
import app.ads2.MidRollLoadingRange
import app.dalvitra.AdPlaybackListener
import app.dalvitra.AdsListNotifier
import app.dalvitra.AdsLoaderHolder
import app.dalvitra.AdsRangeLoader
import app.dalvitra.DelayedAdsLoader
import app.dalvitra.resumeAdsLoading
import bandwidth.BandwidthEstimator
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager
import com.obnomex.feature.dalvitra.domain.requester.DalviTraBrParams
import com.obnomex.feature.player.domain.ad.AdType
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.JsonConverters
import media.playback.PlaybackMarker
import player.bitrate.BitrateSelector

/**
 * Media3 [AdsLoader] for DalviTra (VMAP) ads. The break offsets are loaded first and give the ad
 * groups of [adPlaybackState]; the preroll is loaded at start, the other breaks when the content
 * position comes near them (the one-second poll of [handler]) or after a seek
 * ([checkAdBreaksAfterSeek]). [AdPlaybackListener] follows the player through the ad groups.
 */
class DalviTraAdsLoader internal constructor(
    scope: CoroutineScope,
    adFeatureConfig: DalviTraConfig,
    adsProvider: LoaderAdsProvider,
    requestListener: PlaybackMarker?,
    adsLoaderMonitorManager: AdsLoaderMonitorManager?,
    requestedDuration: Long?,
    adsLoaderSession: AdListenerRegistry<AdsLoaderHolder>?,
    val brParams: DalviTraBrParams?,
    private val bandwidthMeter: BandwidthMeter,
    private val dispatcherProvider: DispatcherProvider,
    private val isTablet: Boolean,
    private val deviceResolutionProvider: DeviceResolutionProvider
) : AdsLoader {

    val coroutineScope = scope
    val dalviTraConfig = adFeatureConfig
    internal val adPlaybackController = adsProvider
    // DaiPlayer hands its AdControlHolder over as the request callback.
    val adsRequester = requestListener as AdControlHolder?
    val monitorManager = adsLoaderMonitorManager
    val contentDuration = requestedDuration
    val adsTracker = adsLoaderSession
    val skippableAdsEnabled = brParams?.skippableAdsActivation == true

    /** Polls the player every second once started (message 1, see [onPoll]). */
    val handler = Handler(Looper.getMainLooper()) { onPoll(it.what) }
    internal val playerListener = AdPlaybackListener(this)

    // setPlayer only records the player; start() makes it the current one.
    var adsLoaded = false
    private var nextPlayer: Player? = null
    var currentPlayer: Player? = null
    var eventListener: AdsLoader.EventListener? = null
    /** The view provider of the current ads media source (monitors place their views with it). */
    var adViewProvider: AdViewProvider? = null
    private var adsId: Any? = null

    var adPlaybackState: AdPlaybackState = AdPlaybackState.NONE
    var adGroupTimesUs = LongArray(0)
    /** Break offsets in milliseconds, in ad group order. */
    var pendingAdDurations: List<Long>? = null
    /** One entry per ad group; a group not loaded yet has no ad items. */
    internal var pendingAdGroups: List<AdGroup> = emptyList()
    var currentAdGroupIndex = C.INDEX_UNSET
    var currentAdIndex = C.INDEX_UNSET
    var selectedAd: AdSpotItem.PlayableAdSpotItem? = null

    var loadJob: Job? = null
    var adsEventListener: Job? = null
    var skipPreroll: Job? = null
    var chapterRollPosition: Long? = null

    override fun setPlayer(player: Player?) {
        Assertions.checkState(Looper.myLooper() == Looper.getMainLooper())
        Assertions.checkState(player == null || player.applicationLooper == Looper.getMainLooper())
        this.adsLoaded = true
        this.nextPlayer = player
    }

    override fun setSupportedContentTypes(vararg contentTypes: Int) = Unit

    override fun start(
        adsMediaSource: AdsMediaSource,
        adTagDataSpec: DataSpec,
        adsId: Any,
        adViewProvider: AdViewProvider,
        eventListener: AdsLoader.EventListener
    ) {
        Assertions.checkState(adsLoaded, "Set player using adsLoader.setPlayer before preparing the player.")
        val player = nextPlayer ?: return
        this.adsId = adsId
        this.eventListener = eventListener
        this.adViewProvider = adViewProvider
        currentPlayer = player
        player.addListener(playerListener)
        adsTracker?.listeners?.add(AdsLoaderHolder(this))
        if (adPlaybackState != AdPlaybackState.NONE) {
            // Resumed source: the state loaded before is given again.
            eventListener.onAdPlaybackState(adPlaybackState)
        } else {
            loadJob = coroutineScope.launch { resumeAdsLoading(null) }
        }
        handler.sendEmptyMessage(1)
    }

    override fun stop(adsMediaSource: AdsMediaSource, eventListener: AdsLoader.EventListener) {
        handler.removeMessages(1)
        currentPlayer?.removeListener(playerListener)
        currentPlayer = null
        this.eventListener = null
        adViewProvider = null
        adsTracker?.listeners?.removeAll { it.adsLoader === this }
    }

    override fun release() {
        handler.removeMessages(1)
        nextPlayer = null
        coroutineScope.cancel()
    }

    override fun handlePrepareComplete(adsMediaSource: AdsMediaSource, adGroupIndex: Int, adIndexInAdGroup: Int) = Unit

    override fun handlePrepareError(
        adsMediaSource: AdsMediaSource,
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
        exception: IOException
    ) {
        adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup)
        eventListener?.onAdPlaybackState(adPlaybackState)
    }

    /**
     * The one-second poll (message 1): while an ad plays, its quartiles go to the monitors; during the
     * content, the breaks in the mid-roll loading window are loaded. Returning false sends no
     * follow-up message, so the poll stops until something posts message 1 again.
     */
    private fun onPoll(what: Int): Boolean {
        val exoPlayer = currentPlayer
        if (exoPlayer == null || what != 1) {
            return false
        }
        exoPlayer as ExoPlayer
        val currentPosition: Long
        if (exoPlayer.isPlayingAd) {
            currentPosition = exoPlayer.currentPosition
            val playerAdMonitor = monitorManager
            if (playerAdMonitor != null) {
                // A non-positive duration counts as missing, which keeps the
                // percentage below from dividing by zero.
                val duration: Long? = exoPlayer.duration.takeIf { it > 0 }

                if (duration != null) {
                    // For example, 30000 of 100000 gives 30.0 percent.
                    val currentPlaybackTimeInPercent: Double = currentPosition * 100.0 / duration.toDouble()
                    val monitors = playerAdMonitor.monitors
                    // Only one branch of this chain runs per tick, and the 25 percent
                    // check comes first. A first tick at 60 percent fires only that
                    // group, and the 50 percent group waits for the next tick.
                    if (currentPlaybackTimeInPercent > 25.0 && !playerAdMonitor.adsLoaded) {
                        monitors.forEach { it.onAdReleased() }
                        playerAdMonitor.adsLoaded = true
                    } else if (currentPlaybackTimeInPercent > 50.0 && !playerAdMonitor.adsRequested) {
                        monitors.forEach { it.onAdBreakEnd() }
                        playerAdMonitor.adsRequested = true
                    } else if (currentPlaybackTimeInPercent > 75.0 && !playerAdMonitor.released) {
                        monitors.forEach { it.onAdCompleted() }
                        playerAdMonitor.released = true
                    }
                }
            }
        } else {
            currentPosition = exoPlayer.currentPosition
            if (adGroupTimesUs.isNotEmpty()) {
                val range = midRollLoadingRange()
                if (range != null) {
                    val job = adsEventListener
                    // A new load starts only when no earlier job is still active,
                    // so loads never overlap.
                    if (job == null || !job.isActive) {
                        adsEventListener = coroutineScope.launch {
                            loadMidRollAds(currentPosition, range)
                        }
                    }
                }
            }
        }
        // Each handled tick schedules the next one 1000 ms later.
        handler.sendEmptyMessageDelayed(1, 1000L)
        return true
    }

    /**
     * The app launch value playerAdMidRollLoadingRange. A missing key, or any failure while reading
     * or decoding it, gives null, and then no mid-roll load starts.
     */
    private fun midRollLoadingRange(): MidRollLoadingRange? = try {
        val appLaunchData = (dalviTraConfig.config as ConfigImpl).getAppLaunchValues()
        var rangeJson: String? = null
        try {
            rangeJson = ConfigImpl.getRequiredValue(appLaunchData, "playerAdMidRollLoadingRange")
        } catch (e: MissingAppLaunchKeyException) {
        }
        rangeJson?.let { JsonConverters.jsonFactory.decodeFromString(MidRollLoadingRange.serializer(), it) }
    } catch (e: Exception) {
        null
    }

    /** Loads the break offsets and sets up one (empty) ad group per break. */
    suspend fun loadAdBreakTimes(input: Any?) {
        val offsets = adPlaybackController.requester.requestOffsets().distinct().sorted()
        pendingAdDurations = offsets
        adGroupTimesUs = LongArray(offsets.size) { Util.msToUs(offsets[it]) }
        pendingAdGroups = List(offsets.size) { AdGroup(if (offsets[it] == 0L) AdType.PREROLL else AdType.MIDROLL, emptyList()) }
        withContext(dispatcherProvider.main) {
            adPlaybackState = AdPlaybackState(adsId ?: Unit, *adGroupTimesUs)
            eventListener?.onAdPlaybackState(adPlaybackState)
            AdsListNotifier(this@DalviTraAdsLoader).notifyListeners()
        }
    }

    /** Loads the break at offset 0, if the break times have one. */
    suspend fun loadPreroll() {
        if (adGroupTimesUs.firstOrNull() == 0L) {
            loadAdGroup(0)
        }
    }

    /**
     * Loads the breaks whose offset falls in [range] (milliseconds) and that are not loaded yet.
     * After a seek ([afterSeek]) only the last of them is kept, the ones before are skipped.
     */
    suspend fun loadChapterRolls(range: LongRange, afterSeek: Boolean) {
        val offsets = pendingAdDurations ?: return
        val indexes = offsets.indices.filter { offsets[it] in range && offsets[it] > 0L && isUnloaded(it) }
        if (afterSeek && indexes.size > 1) {
            withContext(dispatcherProvider.main) {
                for (index in indexes.dropLast(1)) {
                    adPlaybackState = adPlaybackState.withSkippedAdGroup(index)
                }
                eventListener?.onAdPlaybackState(adPlaybackState)
            }
            loadAdGroup(indexes.last())
        } else {
            indexes.forEach { loadAdGroup(it) }
        }
    }

    /** Loads the breaks in the mid-roll loading window that starts at [currentPosition]. */
    suspend fun loadMidRollAds(currentPosition: Long, range: MidRollLoadingRange) {
        AdsRangeLoader(currentPosition, range, this).loadWindow()
    }

    /** Loads the breaks skipped over by a seek, once the configured delay has passed. */
    internal suspend fun checkAdBreaksAfterSeek(config: AntiAdSkipConfig, seekFrom: Long, seekTo: Long) {
        DelayedAdsLoader(config, this, seekFrom, seekTo).load()
    }

    private fun isUnloaded(adGroupIndex: Int): Boolean =
        adGroupIndex < adPlaybackState.adGroupCount &&
            adPlaybackState.getAdGroup(adGroupIndex).count == C.LENGTH_UNSET

    /** Requests the break of one ad group and puts its ads into [adPlaybackState]. */
    private suspend fun loadAdGroup(adGroupIndex: Int) {
        val offset = pendingAdDurations?.getOrNull(adGroupIndex) ?: return
        val adBreaks = adPlaybackController.loadBreak(offset).filterIsInstance<AdBreakItem>()
        val adItems = adBreaks.flatMap { adBreak ->
            adBreak.adSpots.filterIsInstance<AdSpotItem.PlayableAdSpotItem>().let { spots ->
                spots.mapIndexed { index, spot ->
                    AdItem(
                        spot,
                        selectMediaFileUri(spot),
                        index == 0,
                        index == spots.lastIndex,
                        adBreak.adType,
                        adBreak.trackingEvents
                    )
                }
            }
        }
        withContext(dispatcherProvider.main) {
            pendingAdGroups = pendingAdGroups.toMutableList().also {
                it[adGroupIndex] = AdGroup(adBreaks.firstOrNull()?.adType ?: it[adGroupIndex].adType, adItems)
            }
            if (adItems.isEmpty()) {
                adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex)
            } else {
                adPlaybackState = adPlaybackState
                    .withAdCount(adGroupIndex, adItems.size)
                    .withAdDurationsUs(
                        adGroupIndex,
                        *LongArray(adItems.size) {
                            adItems[it].dalviTraAdSpotItem?.durationInMillis?.let(Util::msToUs) ?: C.TIME_UNSET
                        }
                    )
                adItems.forEachIndexed { index, adItem ->
                    val uri = adItem.bestMediaFileUri
                    adPlaybackState = if (uri != null) {
                        adPlaybackState.withAvailableAdMediaItem(adGroupIndex, index, MediaItem.fromUri(uri))
                    } else {
                        adPlaybackState.withAdLoadError(adGroupIndex, index)
                    }
                }
            }
            eventListener?.onAdPlaybackState(adPlaybackState)
        }
    }

    /** The media file whose bitrate best fits the bandwidth estimate and the screen size. */
    private fun selectMediaFileUri(spot: AdSpotItem.PlayableAdSpotItem): String? {
        val screenSize = deviceResolutionProvider.screenSize
        return BitrateSelector(BandwidthEstimator(bandwidthMeter), screenSize.x.toLong() * screenSize.y)
            .selectByBitrate(ArrayList(spot.mediaFiles.orEmpty()), -1L)
            ?.content
    }

    class Factory @Inject constructor(
        val dalviTraConfig: DalviTraConfig,
        val bandwidthMeter: BandwidthMeter,
        val dispatcherProvider: DispatcherProvider,
        val deviceResolutionProvider: DeviceResolutionProvider
    )

    companion object {
        /** Length of the ads from [adIndex] to the break's end (from 0: the whole break). */
        @JvmStatic
        internal fun getAdPosition(adIndex: Int, adItems: List<AdItem>): Long =
            adItems.drop(adIndex).sumOf { it.dalviTraAdSpotItem?.durationInMillis ?: 0L }
    }
}
