package com.obnomex.feature.premium.domain.subscription.usecase

/**
 * The user's subscription state as the tagging plans report it (user_status).
 */
enum class SubscriptionStatus {
    UNKNOWN,
    FREE_TRIAL,
    CANCELLED_SUBSCRIBER,
    SUBSCRIBER,
}
