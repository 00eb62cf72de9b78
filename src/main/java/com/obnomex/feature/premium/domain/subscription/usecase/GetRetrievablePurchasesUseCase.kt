/*
 * Holds two injected use cases, GetSubscribableOffersUseCase and IsOfferRetrievableUseCase, and
 * defines the record that describes one store purchase that can be retrieved.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.offer.usecase.IsOfferRetrievableUseCase
import com.obnomex.plugin.store.billing.domain.model.StoreBillingPurchase
import javax.inject.Inject

class GetRetrievablePurchasesUseCase @Inject constructor(
    val getSubscribableOffersUseCase: GetSubscribableOffersUseCase,
    val isOfferRetrievableUseCase: IsOfferRetrievableUseCase
) {

    /**
     * Its fields match the offer, variant and psp code inputs of CheckReceiptUseCase.invoke, plus
     * the receipt and purchase carried by CheckReceiptResult.StoreBilling.
     */
    data class RetrievablePurchase(
        val offer: SubscribableOffer,
        val variantId: String,
        val pspCode: String,
        val receipt: String,
        val purchase: StoreBillingPurchase
    )
}
