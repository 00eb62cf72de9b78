package app.analytics.presented

/**
 * The side of the presented-items aggregator that visibility trackers feed: they register a flush
 * listener, hand over the items seen on screen and the blocks that were presented.
 */
interface PresentedItemsAggregatorConsumer {

    fun addListener(listener: () -> Unit)

    fun removeListener(listener: () -> Unit)

    fun addSeenItems(items: Collection<PresentedItemData>)

    fun addPresentedItem(block: PresentedBlockData)
}
