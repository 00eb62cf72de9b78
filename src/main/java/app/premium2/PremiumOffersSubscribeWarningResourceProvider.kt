package app.premium2

/**
 * Text of the warning shown before subscribing while a subscription is already active.
 */
interface PremiumOffersSubscribeWarningResourceProvider {
    val warningText: String

    /** Title of the error shown when the offers cannot be loaded. */
    val errorTitle: String
}
