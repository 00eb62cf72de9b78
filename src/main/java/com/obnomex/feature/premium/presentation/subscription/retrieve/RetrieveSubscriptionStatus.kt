package com.obnomex.feature.premium.presentation.subscription.retrieve

/**
 * Progress of retrieving one store purchase, or of the whole retrieval.
 */
enum class RetrieveSubscriptionStatus {
    Loading,
    Success,
    Error,
}
