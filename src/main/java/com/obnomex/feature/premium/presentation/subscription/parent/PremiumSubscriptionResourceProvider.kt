package com.obnomex.feature.premium.presentation.subscription.parent

/**
 * Strings of the subscription flow. The bound implementation is read through its own type.
 */
interface PremiumSubscriptionResourceProvider
