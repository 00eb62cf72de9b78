/*
 * Data-less event whose handling calls the subscription fragment's logout.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

internal data object Logout : PremiumSubscriptionViewModel.Event()
