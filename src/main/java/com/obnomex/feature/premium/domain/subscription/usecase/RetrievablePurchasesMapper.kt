/*
 * Turns a subscribable-offers result into the list of purchases that can still be retrieved, and
 * is shaped as an RxJava Function so it can map a stream of those results. Offers are first
 * narrowed to store-billing offers in the Purchased state that the injected use case's
 * isOfferSubscribedUseCase reports as not subscribed. Each remaining offer is then mapped to a
 * RetrievablePurchase whose receipt is the purchase token.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import app.premium.offers.SubscribableOffersResult
import io.reactivex.rxjava3.functions.Function

class RetrievablePurchasesMapper(
    private val getRetrievablePurchasesUseCase: GetRetrievablePurchasesUseCase
) : Function<
    /* t1 = */ SubscribableOffersResult,
    /* r  = */ List<GetRetrievablePurchasesUseCase.RetrievablePurchase>
    > {
    override fun apply(list: SubscribableOffersResult): List<GetRetrievablePurchasesUseCase.RetrievablePurchase> {
        return list
            .offers
            .filter { offer ->
                // a purchased store offer is retrievable when it is not already subscribed
                val isOfferRetrievableUseCase = getRetrievablePurchasesUseCase.isOfferRetrievableUseCase
                val storeBilling = (offer.subscriptionMethod as? SubscriptionMethod.StoreBilling?)
                storeBilling?.state is SubscriptionMethod.StoreBilling.State.Purchased &&
                    isOfferRetrievableUseCase.isOfferSubscribedUseCase(offer).not()
            }
            .mapNotNull { offer ->
                val storeBilling = (offer.subscriptionMethod as? SubscriptionMethod.StoreBilling?)
                val purchase = (storeBilling?.state as? SubscriptionMethod.StoreBilling.State.Purchased)?.purchase
                val purchaseToken = purchase?.purchaseToken

                // An offer whose purchase or purchase token is null is dropped here instead of
                // failing, so the returned list can be shorter than the filtered offers, and it is
                // empty when no offer qualifies.
                if (storeBilling == null || purchase == null || purchaseToken == null) {
                    return@mapNotNull null
                }

                GetRetrievablePurchasesUseCase.RetrievablePurchase(
                    offer = offer,
                    variantId = offer.variantId,
                    pspCode = storeBilling.pspCode,
                    receipt = purchaseToken,
                    purchase = purchase
                )
            }
    }
}
