/*
 * Scroll listener for linear lists that is built with the presented-items aggregator consumer and
 * block index provider. It declares a pending-item map and a set of visible positions like the
 * grid tracker's, while its scroll handler defers to the base listener.
 */
package com.obnomex.tornado.visibilitytracker

import androidx.recyclerview.widget.RecyclerView
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemData
import app.analytics.presented.PresentedItemsAggregatorConsumer
import javax.inject.Inject

class LinearListVisibilityTracker @Inject constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    private val pagedBlockIndexProvider: PagedBlockIndexProvider
) : RecyclerView.OnScrollListener() {

    /**
     * Keyed by item id, each paired with the presented data and a start time in millis, as in the
     * grid tracker.
     */
    private val pendingItems = HashMap<String, Pair<PresentedItemData, Long>>()
    private val visibleItems = HashSet<Int>()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

}
