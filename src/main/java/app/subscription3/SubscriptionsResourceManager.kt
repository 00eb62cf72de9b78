package app.subscription3

/**
 * Strings of the subscriptions settings screen. The bound implementation is read through its own type.
 */
interface SubscriptionsResourceManager
