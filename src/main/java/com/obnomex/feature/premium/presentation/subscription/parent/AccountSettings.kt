/*
 * Data-less event whose handling calls the subscription fragment's openAccountSettings.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

internal data object AccountSettings : PremiumSubscriptionViewModel.Event()
