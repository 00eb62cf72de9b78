package com.obnomex.feature.premium.presentation.offer

/**
 * Effect without payload: shows all the offers to the connected user.
 */
data object ShowAllOffers : PremiumOffersViewModel.Effect()
