package com.obnomex.feature.dalvitra.domain.monitor

import app.ads2.AdItem
import app.ads2.Tracking
import app.ads3.AdEventListener
import com.obnomex.feature.player.domain.ad.AdType
import javax.inject.Inject

/**
 * Dispatches the ad events to each monitor of a set.
 */
class AdsLoaderMonitorManager(
    private val monitors: Set<@JvmSuppressWildcards AdEventListener>
) {
    private var started: Boolean = false
    private var failed: Boolean = false

    private var adsLoaded: Boolean = false
    private var adsRequested: Boolean = false

    private var released: Boolean = false

    private var ended: Boolean = false

    /**
     * Calls monitors in the set's iteration order. An exception from one monitor stops delivery to
     * the rest.
     */
    fun notifyBreakStart(adType: AdType, trackings: List<Tracking>, isFallback: Boolean) {
        monitors.forEach {
            it.onAdBreakScheduled(adType, trackings, isFallback)
        }
    }

    /**
     * Each monitor receives the item's container break trackings, not per-ad ones.
     */
    internal fun notifyBreakEnd(adItem: AdItem) {
        monitors.forEach {
            it.onTrackingList(adItem.containerAdBreakTrackingEvents)
        }
    }

    class Factory @Inject constructor(
        private val adTrackingMonitor: AdTrackingMonitor,
        private val openMeasurementMonitorFactory: OpenMeasurementMonitor.Factory,
        playerAnalyticsMonitorFactory: PlayerAnalyticsMonitor.Factory,
        private val taggingPlanMonitorFactory: TaggingPlanMonitor.Factory
    )
}
