/*
 * Data-less event whose handling calls the subscription fragment's openPlayStore.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

internal data object OpenPlayStore : PremiumSubscriptionViewModel.Event()
