package com.obnomex.feature.premium.presentation.subscription.confirmation

/**
 * Strings of the purchase confirmation screen. The bound implementation is read through its own type.
 */
interface PremiumConfirmationResourceManager
