package com.obnomex.feature.premium.domain.subscription.analytics

/**
 * Subscription flow events for the tagging plans.
 */
interface SubscriptionFlowTaggingPlan
