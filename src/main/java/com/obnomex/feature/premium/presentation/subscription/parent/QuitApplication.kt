/*
 * Data-less event whose handling finishes the hosting activity, if one is attached.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

internal data object QuitApplication : PremiumSubscriptionViewModel.Event()
