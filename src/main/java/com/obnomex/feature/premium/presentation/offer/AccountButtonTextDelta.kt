/*
 * Delta the reducer attaches when only the account button text changed; toString gives a short
 * name.
 */
package com.obnomex.feature.premium.presentation.offer

data object AccountButtonTextDelta : DefaultPremiumOffersViewModel.OffersDelta() {
    override fun toString(): String = "AccountButtonText"
}
