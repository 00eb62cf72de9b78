/*
 * Builds a new AndroidGridListVisibilityTracker on every get() from the two injected dependencies,
 * so each caller gets its own tracker state.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import javax.inject.Inject
import javax.inject.Provider

class AndroidGridListVisibilityTrackerProvider @Inject constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val blockIndexProvider: PagedBlockIndexProvider,
) : Provider<AndroidGridListVisibilityTracker> {
    override fun get(): AndroidGridListVisibilityTracker {
        return AndroidGridListVisibilityTracker(aggregatorConsumer, blockIndexProvider)
    }
}
