package monetization

/**
 * Gives the monetization model (free, premium, ...) of the service; the default implementation
 * reads it from the remote config.
 */
interface MonetizationModelProvider
