package com.obnomex.feature.premium.presentation.offer

/**
 * Effect without payload: shows the offers the connected user subscribed to.
 */
data object ShowSubscribedOffers : PremiumOffersViewModel.Effect()
