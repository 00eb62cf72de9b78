package com.obnomex.feature.dalvitra.domain.lbanner

import ads.banner.LBannerAdItem
import com.obnomex.feature.dalvitra.domain.requester.buildAdRequestUrl
import com.obnomex.feature.player.domain.queue.item.ReplayQueueItem
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Only carries the requester factory for building requesters.
 */
class LBannerAdHandlerFactory @Inject constructor(
    val lBannerAdRequesterFactory: LBannerAdRequester.Factory
) {
    /**
     * The L-banner cue of [queueItem]'s content within [range] (playback positions, ms): the
     * content's non-linear ad request data (the advertising entry read as
     * LBannerDalviTraAdRequestUrlData) gives the banner's VAST URL and its cue points (seconds); the
     * first cue point in the range is requested. The pair is the cue's position (ms) and the ad.
     * Null without banner data, without a cue point in the range, or when the response has no ad.
     */
    suspend fun loadCue(range: LongRange, queueItem: ReplayQueueItem?): Pair<Long, LBannerAdItem>? {
        val requestUrlData = queueItem?.mediaContent?.mediaItem?.advertising
            ?.findFirstOfType(LBannerDalviTraAdRequestUrlData::class.java) ?: return null
        val requester = LBannerAdRequester(
            buildAdRequestUrl(requestUrlData),
            requestUrlData.cuePointsInSeconds,
            lBannerAdRequesterFactory.adRequesterRepository,
        )
        val cuePoint = requester.requestOffsets().firstOrNull { TimeUnit.SECONDS.toMillis(it) in range } ?: return null
        val lBannerAdItem = requester.fetchBlock(cuePoint) ?: return null
        return TimeUnit.SECONDS.toMillis(cuePoint) to lBannerAdItem
    }

    companion object
}
