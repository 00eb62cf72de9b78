/*
 * Singleton data object effect of the premium offers view model; its toString is its name.
 */
package com.obnomex.feature.premium.presentation.offer

data object MySubscriptions : PremiumOffersViewModel.Effect()
