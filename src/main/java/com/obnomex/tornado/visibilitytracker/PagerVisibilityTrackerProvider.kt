/*
 * Hands out a new PagerVisibilityTracker on every get() call, and each one shares the two
 * dependencies injected into this provider.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import javax.inject.Inject
import javax.inject.Provider

public class PagerVisibilityTrackerProvider @Inject internal constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val blockIndexProvider: PagedBlockIndexProvider
) : Provider<PagerVisibilityTracker> {
    override fun get(): PagerVisibilityTracker = PagerVisibilityTracker(aggregatorConsumer, blockIndexProvider)
}
