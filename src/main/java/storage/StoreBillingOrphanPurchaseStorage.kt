package storage

/**
 * Keeps the store purchases that were paid but not yet confirmed by the server.
 */
interface StoreBillingOrphanPurchaseStorage
