package app.premium2

/**
 * Text of the warning shown before subscribing while a subscription is already active.
 */
interface PremiumOffersSubscribeWarningResourceProvider {
    val warningText: String
}
