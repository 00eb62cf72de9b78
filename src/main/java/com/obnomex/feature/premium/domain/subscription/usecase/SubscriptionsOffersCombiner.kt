/*
 * Combines the user's current subscriptions with the subscribable offers into one Result, and is
 * shaped as an RxJava BiFunction so it can join two streams. Offers are narrowed to those the user
 * could still take and sorted into Available or upgrade (Other) items. Each current subscription
 * is then wrapped with the upgrades that point at its offer. When no store-billing offer exists at
 * all, the result also carries the reason.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import io.reactivex.rxjava3.functions.BiFunction

class SubscriptionsOffersCombiner(
    private val getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase
) : BiFunction<
    /* t1 = */ List<Subscription>,
    /* t2 = */ List<SubscribableOffer>,
    /* r  = */ GetCurrentSubscriptionsUseCase.Result
    > {

    override fun apply(
        currentSubscriptions: List<Subscription>,
        subscribableOffers: List<SubscribableOffer>
    ): GetCurrentSubscriptionsUseCase.Result {
        // Drops offers whose code matches a current subscription's offer code. For example, a user
        // subscribed to A with offers A, B and C keeps only B and C.
        val notCurrentSubscribableOffers = subscribableOffers
            // ensure they're not subscribed to this offer
            .filter { it.subscriptionMethod !is SubscriptionMethod.NotSubscribable }
            .filter { subscribableOffer ->
                currentSubscriptions.none { it.offer.code == subscribableOffer.code }
            }
            // remove store offers that haven't been fetched by store billing
            .filterNot {
                it.subscriptionMethod is SubscriptionMethod.StoreBilling &&
                    // notNull means that the store billing details have been found
                    it.subscriptionMethod.state == null
            }

        // Only a store-billing offer in the NotPurchased state with a non-null upgradableFrom
        // becomes Other, and every other remaining offer, non-store ones included, becomes
        // Available. For example, B upgradable from A gives Other(B), and C with no upgradableFrom
        // gives Available(C).
        val upgradableOffers = notCurrentSubscribableOffers.map { notCurrentSubscribableOffer ->
            when (((notCurrentSubscribableOffer.subscriptionMethod as? SubscriptionMethod.StoreBilling?)
                ?.state as? SubscriptionMethod.StoreBilling.State.NotPurchased)?.upgradableFrom) {
                null -> GetCurrentSubscriptionsUseCase.Result.Item.Available(
                    notCurrentSubscribableOffer
                )
                else -> GetCurrentSubscriptionsUseCase.Result.Item.Other(
                    notCurrentSubscribableOffer
                )
            }
        }

        // build the current subscriptions with all possible upgrades. A subscription
        // may have several upgrades available
        val currentSubscriptionsItems = currentSubscriptions.map { currentSubscription ->
            GetCurrentSubscriptionsUseCase.Result.Item.Subscribed(
                subscription = currentSubscription,
                rawItems = upgradableOffers
                    .filterIsInstance<GetCurrentSubscriptionsUseCase.Result.Item.Other>()
                    .filter {
                            // Compares the upgradableFrom offer code with this subscription's
                            // offer code, so in the example Subscribed(A) gets rawItems [B].
                            upgradableOffer ->
                        ((upgradableOffer.offer.subscriptionMethod as? SubscriptionMethod.StoreBilling)
                            ?.state as? SubscriptionMethod.StoreBilling.State.NotPurchased)
                            ?.upgradableFrom?.offer?.code == currentSubscription.offer.code
                    }
            )
        }

        // Checked on the unfiltered offers, so a store-billing offer dropped above still counts as
        // present.
        val storeBillingSubscribableOffersEmpty = subscribableOffers
            .none { it.subscriptionMethod is SubscriptionMethod.StoreBilling }

        // Subscribed items come first, followed by every remaining offer. Other items therefore
        // appear both here and inside their subscription's rawItems, giving [Subscribed(A),
        // Other(B), Available(C)] in the example.
        return GetCurrentSubscriptionsUseCase.Result(
            subscriptions = currentSubscriptionsItems + upgradableOffers,
            noStoreBillingReason = when {
                // The reason comes from the first NotSubscribable offer and stays null when there
                // is none.
                storeBillingSubscribableOffersEmpty -> subscribableOffers
                    .mapNotNull { it.subscriptionMethod as? SubscriptionMethod.NotSubscribable }
                    .firstOrNull()
                    ?.reason
                    ?.let {
                        when (it) {
                            SubscriptionMethod.NotSubscribable.Reason.BILLING_SERVICES_UNAVAILABLE ->
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.BILLING_SERVICES_UNAVAILABLE

                            SubscriptionMethod.NotSubscribable.Reason.NONE_FROM_BACKEND ->
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.NONE_FROM_BACKEND

                            SubscriptionMethod.NotSubscribable.Reason.NO_SUPPORTED_PSP ->
                                GetCurrentSubscriptionsUseCase.Result.NoStoreBillingSubscribableOffersReason.NOT_AVAILABLE
                        }
                    }
                else -> null
            }
        )
    }
}
