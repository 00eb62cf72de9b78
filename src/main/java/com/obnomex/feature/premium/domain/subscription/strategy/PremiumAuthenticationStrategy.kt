package com.obnomex.feature.premium.domain.subscription.strategy

/**
 * How the subscription flow finds the user a purchase is made for.
 */
interface PremiumAuthenticationStrategy
