package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.Price
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import javax.inject.Inject

/**
 * The user's current subscriptions with the upgrades each one allows, and the offers left to
 * subscribe to. Both parts are combined by [SubscriptionsOffersCombiner].
 */
class GetCurrentSubscriptionsUseCase @Inject constructor(
    val getSubscribableOffersUseCase: GetSubscribableOffersUseCase,
    val repository: SubscriptionWithStoreInfoRepository,
) {

    data class Result(
        val subscriptions: List<Item>,
        val noStoreBillingReason: NoStoreBillingSubscribableOffersReason?,
    ) {

        /** An entry of the subscriptions screen: its offer and the price it shows. */
        sealed class Item {
            abstract val offer: SubscribableOffer
            val price: Price? get() = offer.price

            /** A current subscription, with the offers it can be upgraded to. */
            data class Subscribed(
                val subscription: Subscription,
                val rawItems: List<Other>,
            ) : Item() {
                override val offer: SubscribableOffer get() = subscription.offer
            }

            /** An offer not yet subscribed to, which the user can subscribe to (the card's subscribe action). */
            data class Available(override val offer: SubscribableOffer) : Item()

            /** An offer the user can upgrade to from a current subscription (reached by that subscription's change action). */
            data class Other(override val offer: SubscribableOffer) : Item()
        }

        /**
         * Why no store offer can be subscribed to.
         */
        enum class NoStoreBillingSubscribableOffersReason {
            NONE_FROM_BACKEND,
            BILLING_SERVICES_UNAVAILABLE,
            ALREADY_SUBSCRIBED,
            NOT_AVAILABLE,
        }
    }
}
