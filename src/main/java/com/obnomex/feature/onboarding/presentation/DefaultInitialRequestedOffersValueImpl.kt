/*
 * Injectable InitialRequestedOffersValue whose allOffers is fixed at InitialRequestedOffers.All;
 * its constructor needs no dependencies.
 */
package com.obnomex.feature.onboarding.presentation

import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import javax.inject.Inject
import offers.InitialRequestedOffersValue

class DefaultInitialRequestedOffersValueImpl @Inject constructor() : InitialRequestedOffersValue {
    override val allOffers = InitialRequestedOffers.All
}
