package com.obnomex.feature.premium.presentation.offer

/**
 * Delta telling that nothing changed on the screen
 */
data object NoDeltaObject : DefaultPremiumOffersViewModel.OffersDelta() {
    /**
     * Replaces the data object's default "NoDeltaObject" name with "NoDelta".
     */
    override fun toString(): String = "NoDelta"
}
