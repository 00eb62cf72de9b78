package com.obnomex.feature.premium.presentation.subscription.model

/**
 * The authentication screen a subscription flow opens before the purchase can go on.
 */
enum class PremiumAuthenticationRequestScreen {
    LOGIN,
    REGISTER,
    PAIRING,
    EMAIL_VALIDATION,
}
