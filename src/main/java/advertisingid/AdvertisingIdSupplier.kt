package advertisingid

/**
 * Gives access to the advertising id once it was retrieved (the store behind it holds the source).
 */
interface AdvertisingIdSupplier
