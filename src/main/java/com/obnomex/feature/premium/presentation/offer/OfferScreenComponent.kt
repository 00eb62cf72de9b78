/*
 * A view state that also carries the offers screen's arguments.
 */
package com.obnomex.feature.premium.presentation.offer

import app.premium2.ViewStateContract

interface OfferScreenComponent : ViewStateContract {
    val arguments: PremiumOffersViewModel.Arguments
}
