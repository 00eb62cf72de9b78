/*
 * State that makes the state collector show the loading view.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

internal data object Loading : PremiumSubscriptionViewModel.State()
