/*
 * Builds the leanback grid tracker from its two injected dependencies.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import javax.inject.Inject
import javax.inject.Provider

class LeanbackGridListVisibilityTrackerProvider @Inject constructor(private val presentedItemsAggregatorConsumer: PresentedItemsAggregatorConsumer,
                                                                    private val pagedBlockIndexProvider: PagedBlockIndexProvider
): Provider<LeanbackGridListVisibilityTracker> {
    /**
     * Each get call returns a new tracker, so every caller holds its own pending, ready and
     * binding state.
     */
    override fun get(): LeanbackGridListVisibilityTracker = LeanbackGridListVisibilityTracker(presentedItemsAggregatorConsumer, pagedBlockIndexProvider)
}
