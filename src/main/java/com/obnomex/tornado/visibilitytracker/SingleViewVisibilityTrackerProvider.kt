/*
 * Provider that creates a new SingleViewVisibilityTracker on each get(), passing along the two
 * dependencies it was injected with.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import javax.inject.Inject
import javax.inject.Provider

public class SingleViewVisibilityTrackerProvider @Inject internal constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val blockIndexProvider: PagedBlockIndexProvider
) : Provider<SingleViewVisibilityTracker> {
    override fun get(): SingleViewVisibilityTracker = SingleViewVisibilityTracker(aggregatorConsumer, blockIndexProvider)
}
