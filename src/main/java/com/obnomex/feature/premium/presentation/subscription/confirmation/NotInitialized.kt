/*
 * A singleton State that holds no data, with equality and toString supplied by data object.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel.State

data object NotInitialized : State()
