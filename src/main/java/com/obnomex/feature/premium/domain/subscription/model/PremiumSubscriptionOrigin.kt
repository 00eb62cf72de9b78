package com.obnomex.feature.premium.domain.subscription.model

/**
 * The screen from which the premium subscription screen was opened.
 */
enum class PremiumSubscriptionOrigin {
    SETTINGS,
}
