package app.analytics.presented

/**
 * The side of the presented-items aggregator that tagging plans read from. AppModule serves it
 * from the same aggregator as [PresentedItemsAggregatorConsumer]; its callers use no members of it.
 */
interface PresentedItemsAggregatorSupplier
