/*
 * Sealed set of offer-screen effects: a subscription effect built from a use case and warning
 * resources, and a transfer dialog effect whose showDialog is always true and whose dialog tag is
 * a fixed string.
 */
package com.obnomex.feature.premium.presentation.offer

import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import app.premium2.PremiumOffersSubscribeWarningResourceProvider

sealed class OfferEffect {
    class OfferSubscriptionEffect(
        isOfferSubscribed: IsOfferSubscribedUseCase,
        resourceProvider: PremiumOffersSubscribeWarningResourceProvider,
    ) : OfferEffect()

    class TransferDialogEffect(
        val resourceProvider: PremiumOffersSubscribeWarningResourceProvider
    ) : OfferEffect() {
        val showDialog = true
        val dialogTag = "TAG_TRANSFER_DIALOG"
    }
}
