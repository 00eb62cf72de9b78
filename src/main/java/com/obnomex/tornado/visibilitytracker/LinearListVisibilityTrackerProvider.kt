/*
 * Creates the linear list tracker from its two injected dependencies.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import javax.inject.Inject
import javax.inject.Provider

class LinearListVisibilityTrackerProvider @Inject constructor(
    private val presentedItemsAggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val pagedBlockIndexProvider: PagedBlockIndexProvider
) : Provider<LinearListVisibilityTracker> {
    /**
     * Each get call builds a new tracker, passing both dependencies by name.
     */
    override fun get(): LinearListVisibilityTracker = LinearListVisibilityTracker(
        aggregatorConsumer = presentedItemsAggregatorConsumer,
        pagedBlockIndexProvider = pagedBlockIndexProvider
    )
}
