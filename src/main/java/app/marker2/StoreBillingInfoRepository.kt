package app.marker2

/**
 * The store products that can be bought. The bound implementation is read through its own type.
 */
interface StoreBillingInfoRepository
