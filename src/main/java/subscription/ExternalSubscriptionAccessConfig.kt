package subscription

/**
 * The external subscription accesses of the app config, keyed by partner id. Null when the config
 * has no valid mapping.
 */
data class ExternalSubscriptionAccessConfig(val accesses: Map<EsaIdKey, ExternalSubscriptionAccess>?)
