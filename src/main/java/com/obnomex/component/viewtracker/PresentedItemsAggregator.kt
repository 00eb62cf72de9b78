package com.obnomex.component.viewtracker

import app.analytics.presented.PresentedBlockData
import app.analytics.presented.PresentedItemData
import app.analytics.presented.PresentedItemsAggregatorConsumer
import app.analytics.presented.PresentedItemsAggregatorSupplier
import app.analytics.presented.PresentedLayoutData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Collects, per layout on screen ([currentKey]), the items seen and the blocks presented, as the
 * visibility trackers report them. Listeners are called when the collected data is to be flushed.
 */
@Singleton
class PresentedItemsAggregator @Inject constructor() :
    PresentedItemsAggregatorConsumer,
    PresentedItemsAggregatorSupplier {

    val listeners: MutableList<() -> Unit> = mutableListOf()

    /** The layout that reported items and blocks are filed under; nothing is kept while it is null. */
    var currentKey: PresentedLayoutData? = null

    val seenItemsByKey: MutableMap<PresentedLayoutData, MutableSet<PresentedItemData>> = linkedMapOf()

    val presentedItemsByKey: MutableMap<PresentedLayoutData, MutableSet<PresentedBlockData>> = linkedMapOf()

    override fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    override fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    override fun addSeenItems(items: Collection<PresentedItemData>) {
        val key = currentKey ?: return
        seenItemsByKey.getOrPut(key) { linkedSetOf() }.addAll(items)
    }

    override fun addPresentedItem(block: PresentedBlockData) {
        val key = currentKey ?: return
        presentedItemsByKey.getOrPut(key) { linkedSetOf() }.add(block)
    }
}
