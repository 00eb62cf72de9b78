package app.premium5

/**
 * Navigation out of the subscription flow.
 */
interface PremiumSubscriptionNavigator
