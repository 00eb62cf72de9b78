package app.premium.subscription2

/**
 * The premium subscriptions backend. The bound server is read through its own type.
 */
interface SubscriptionServer
