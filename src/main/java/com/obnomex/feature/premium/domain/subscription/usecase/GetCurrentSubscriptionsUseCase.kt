package com.obnomex.feature.premium.domain.subscription.usecase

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
        val currentSubscriptionsAndUpgrades: List<Item>,
        val noStoreBillingSubscribableOffersReason: NoStoreBillingSubscribableOffersReason?,
    ) {

        sealed class Item {

            data class Current(
                val subscription: Subscription,
                val upgradableOffers: List<Upgradable>,
            ) : Item()

            data class Upgradable(val offer: SubscribableOffer) : Item()

            data class NotUpgradable(val offer: SubscribableOffer) : Item()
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
