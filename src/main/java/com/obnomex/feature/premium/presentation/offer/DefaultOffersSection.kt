/*
 * Stateless singleton object that is one of the premium offers view model's effects.
 */
package com.obnomex.feature.premium.presentation.offer

object DefaultOffersSection : PremiumOffersViewModel.Effect()
