package com.obnomex.feature.premium.domain.offer.usecase

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import javax.inject.Inject

class IsOfferRetrievableUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionWithStoreInfoRepository
) {
    /**
     * True when one of the user's subscriptions is to this offer's code; a purchased store offer
     * that is not subscribed is one the user can retrieve.
     */
    fun isOfferSubscribedUseCase(offer: SubscribableOffer): Boolean =
        subscriptionRepository.subscriptions.any { it.offer.code == offer.code }
}
