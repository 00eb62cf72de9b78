package app.premium.offers2

/**
 * Tells which premium offers the user can subscribe to.
 */
interface SubscribableOfferPolicy
