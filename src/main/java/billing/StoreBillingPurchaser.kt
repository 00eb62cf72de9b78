package billing

/**
 * Starts a purchase in the store's billing flow.
 */
interface StoreBillingPurchaser
