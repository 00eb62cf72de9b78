/*
 * Keeps a set of item ids that are currently visible in a pager, built from a map of per-item
 * visibility flags. Calling flushPendingItems applies each entry of that map to the set. Entries
 * stay in the map after a flush, so a later flush applies them again.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import javax.inject.Inject
import tracking.UserAccountUrlProvider

/**
 * Tracks the visibility of the items shown by a pager.
 */
public class PagerVisibilityTracker @Inject constructor(
    private val aggregatorConsumer: PresentedItemsAggregatorConsumer,
    blockIndexProvider: PagedBlockIndexProvider
) : UserAccountUrlProvider() {

    private val itemStates = HashMap<String, Boolean>()

    private val visibleItems = HashSet<String>()

    /**
     * Function reference to flushPendingItems, so the same callable can be handed around and
     * matched later.
     */
    private val flushPendingItemsCallback = ::flushPendingItems

    /** Records which items are currently visible. */
    private fun flushPendingItems() {
        // Example: itemStates {a=true, b=false} with visibleItems {b, c} leaves visibleItems as
        // {a, c}.
        itemStates.forEach { (id, visible) ->
            if (visible) visibleItems += id else visibleItems -= id
        }
    }
}
