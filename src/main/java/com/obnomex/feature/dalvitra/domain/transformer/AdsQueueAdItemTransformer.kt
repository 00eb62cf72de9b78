/*
 * Turns a list of ad breaks into one flat list of queue items: for each break, a start tracker,
 * then one player item per playable ad spot, then an end tracker. The constructor is private, so
 * an instance comes only from the nested Factory's create, which combines injected dependencies
 * with per-queue values. Each player item carries a position computed across the whole queue, not
 * just its own break.
 */
package com.obnomex.feature.dalvitra.domain.transformer

import app.ads2.AdSpotItem as Ad
import app.ads2.AdBreakItem as AdBreak
import ad.player.DalviTraAdapter
import app.cooldown.AdBreakHandle as AdMarker
import adqueue.AdItemTransformer
import app.ads.AdGroupData as AdPosition
import callbacks.NavigationListener as PlayerAdTaggingPlan
import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.dalvitra.domain.reporter.AdsQueueReporterFactory
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import app.player.control2.ControlEvents
import javax.inject.Inject
import ads.AdBreakEndTracker as AdBreakEndItem
import ads.AdBreakStartTracker as AdBreakStartItem
import ads.AdBreakPlayer as AdItem
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import app.dalvitra.tracker.AdTracker as AdEngineTrackerRepository

class AdsQueueAdItemTransformer private constructor(
    private val endMarker: AdMarker?,
    private val firstDescriptor: SplashDescriptor?,
    private val adTaggingPlan: PlayerAdTaggingPlan,
    private val dalviTraTracker: AdEngineTrackerRepository,
    private val reporterFactory: AdsQueueReporterFactory,
    pictureInPictureHandler: ControlEvents?,
    private val playbackState: DalviTraAdapter?,
    private val layoutBag: Bag?,
    private val bandwidthMeter: BandwidthMeter,
    private val dalviTraConfig: DalviTraConfig,
    private val deviceResolutionProvider: DeviceResolutionProvider,
    private val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan,
) : AdItemTransformer<List<AdBreak>, List<Any>> {

    class Factory @Inject constructor(
        private val adTaggingPlan: PlayerAdTaggingPlan,
        private val dalviTraTracker: AdEngineTrackerRepository,
        private val adsQueueReporterFactory: AdsQueueReporterFactory,
        private val pictureInPictureHandler: ControlEvents?,
        private val bandwidthMeter: BandwidthMeter,
        private val dalviTraConfig: DalviTraConfig,
        private val deviceResolutionProvider: DeviceResolutionProvider,
        private val playerPictureInPictureTaggingPlan: PlayerPictureInPictureTaggingPlan,
    ) {

        fun create(
            endMarker: AdMarker?,
            firstDescriptor: SplashDescriptor?,
            playbackState: DalviTraAdapter?,
            layoutBag: Bag?,
        ): AdsQueueAdItemTransformer =
            AdsQueueAdItemTransformer(
                endMarker = endMarker,
                firstDescriptor = firstDescriptor,
                adTaggingPlan = adTaggingPlan,
                dalviTraTracker = dalviTraTracker,
                reporterFactory = adsQueueReporterFactory,
                pictureInPictureHandler = pictureInPictureHandler,
                playbackState = playbackState,
                layoutBag = layoutBag,
                bandwidthMeter = bandwidthMeter,
                dalviTraConfig = dalviTraConfig,
                deviceResolutionProvider = deviceResolutionProvider,
                playerPictureInPictureTaggingPlan = playerPictureInPictureTaggingPlan,
            )
    }

    /**
     * For two breaks with two playable spots each, the output is Start(first=true), Ad, Ad, End,
     * Start(first=false), Ad, Ad, End. An empty input gives an empty list, and a break with no
     * playable spots still gets its start and end items.
     */
    override fun transform(adBreaks: List<AdBreak>): List<Any> {
        val items = ArrayList<Any>()
        adBreaks.forEachIndexed { breakIndex, adBreak ->
            items.add(
                AdBreakStartItem(
                    adBreak.adType,
                    adTaggingPlan,
                    dalviTraTracker,
                    adBreak.trackingEvents,
                    layoutBag,
                    breakIndex == 0,
                ),
            )
            // adIndex counts every spot in the break, playable or not, so the first and last
            // checks below use raw positions: if spot 0 is not playable, no item in that break
            // receives firstDescriptor.
            val adItems = adBreak.adSpots.mapIndexedNotNull { adIndex, ad ->
                if (ad is Ad.PlayableAdSpotItem) {
                    // Index of the ad among all the ads of the queue, or the ad count when it is not found
                    val allAds = adBreaks.flatMap { it.adSpots }
                    // The loop stops at the first spot equal to this one, so two equal spots both
                    // get the index of the earlier one.
                    var adIndexInQueue = 0
                    for (queuedAd in allAds) {
                        if (queuedAd == ad) break
                        adIndexInQueue++
                    }
                    // Counts and durations include non-playable spots, and a missing duration
                    // counts as zero.
                    val adCount = adBreaks.sumOf { it.adSpots.size }
                    val totalDuration = adBreaks.sumOf { queuedBreak ->
                        queuedBreak.adSpots.sumOf { it.durationInMillis ?: 0L }
                    }
                    // Duration of this ad and of all the ads after it
                    val remainingDuration = allAds.subList(adIndexInQueue, allAds.size)
                        .sumOf { it.durationInMillis ?: 0L }
                    // The index is one-based. For breaks [A 10000, B 20000] and [C 5000], B gets
                    // index 1 from the loop, so its position is (2, 3, 35000, 25000).
                    val position = AdPosition(adIndexInQueue + 1, adCount, totalDuration, remainingDuration)
                    // Each break, not only the first or last, gives firstDescriptor to its spot at
                    // index 0 and endMarker to the spot at its last index.
                    AdItem(
                        if (adIndex == 0) firstDescriptor else null,
                        position,
                        adBreak.adType,
                        ad,
                        if (adIndex == adBreak.adSpots.lastIndex) endMarker else null,
                        reporterFactory,
                        dalviTraTracker,
                        adBreak.trackingEvents,
                        null,
                        playbackState,
                        layoutBag,
                        bandwidthMeter,
                        dalviTraConfig,
                        deviceResolutionProvider,
                        playerPictureInPictureTaggingPlan,
                    )
                } else {
                    null
                }
            }
            // Player items go between the break's start and end items, in the order of the spots.
            items.addAll(adItems)
            items.add(
                AdBreakEndItem(
                    adBreak.adType,
                    adTaggingPlan,
                    dalviTraTracker,
                    playbackState,
                    adBreak.trackingEvents,
                ),
            )
        }
        return items
    }
}
