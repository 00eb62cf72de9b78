/*
 * Fans break-level ad events out to a set of AdEventListener monitors, calling each monitor in the
 * set's iteration order. notifyBreakStart passes the break's trackings to onAdBreakScheduled, and
 * notifyBreakEnd passes the ad item's container trackings to onTrackingList. The nested Factory
 * assembles the set from one shared AdTrackingMonitor plus three monitors made fresh for each
 * call.
 */
package com.obnomex.feature.dalvitra.domain.monitor

import app.ads2.AdItem
import app.ads2.Tracking
import app.ads3.AdEventListener
import app.ads3.DalviTraAdAdapter
import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.feature.player.domain.ad.AdType
import javax.inject.Inject

/**
 * Dispatches the ad events to each monitor of a set.
 */
class AdsLoaderMonitorManager(
    val monitors: Set<@JvmSuppressWildcards AdEventListener>
) {
    private var started: Boolean = false
    private var failed: Boolean = false

    var adsLoaded: Boolean = false
    var adsRequested: Boolean = false

    var released: Boolean = false

    var ended: Boolean = false

    var paused: Boolean = false

    var buffering: Boolean = false

    /**
     * Every monitor receives the same list; with an empty set nothing is sent.
     */
    fun notifyBreakStart(adType: AdType, trackings: List<Tracking>, isFallback: Boolean) {
        monitors.forEach {
            it.onAdBreakScheduled(adType, trackings, isFallback)
        }
    }

    /**
     * For AdTrackingMonitor, this sends the "breakEnd" entries and clears its stored break list.
     */
    internal fun notifyBreakEnd(adItem: AdItem) {
        monitors.forEach {
            it.onTrackingList(adItem.containerAdBreakTrackingEvents)
        }
    }

    /**
     * The single AdTrackingMonitor held here goes into every manager that create builds, so those
     * managers share its current-ad and break state. linkedSetOf keeps insertion order, which
     * fixes the call order.
     */
    class Factory @Inject constructor(
        private val adTrackingMonitor: AdTrackingMonitor,
        private val openMeasurementMonitorFactory: OpenMeasurementMonitor.Factory,
        private val playerAnalyticsMonitorFactory: PlayerAnalyticsMonitor.Factory,
        private val taggingPlanMonitorFactory: TaggingPlanMonitor.Factory
    ) {
        /**
         * One manager per ads loader; the monitors are called in this order.
         */
        fun create(analyticsAdapter: DalviTraAdAdapter?, layoutBag: Bag): AdsLoaderMonitorManager =
            AdsLoaderMonitorManager(
                linkedSetOf(
                    adTrackingMonitor,
                    openMeasurementMonitorFactory.create(),
                    playerAnalyticsMonitorFactory.create(analyticsAdapter),
                    taggingPlanMonitorFactory.create(layoutBag),
                )
            )
    }
}
