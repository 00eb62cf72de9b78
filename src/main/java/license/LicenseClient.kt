package license

/**
 * A tracking type that AppModule binds to TrackingDispatcher; its callers use no members of it.
 */
interface LicenseClient
