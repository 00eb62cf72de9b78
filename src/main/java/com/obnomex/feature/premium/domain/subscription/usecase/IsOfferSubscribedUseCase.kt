/*
 * Answers whether an offer is subscribed: its code keys into the repository's subscriptions map,
 * and any non-null entry counts as subscribed.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import javax.inject.Inject

class IsOfferSubscribedUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionWithStoreInfoRepository
) {
    fun isSubscribed(param: SubscribableOffer): Boolean {
        val offerCode = param.code
        // Requires the injected repository to be SubscriptionWithStoreInfoRepositoryImpl; any
        // other implementation makes this cast throw.
        val repository = subscriptionRepository as SubscriptionWithStoreInfoRepositoryImpl
        // Subscriptions are looked up by offer code under the repository's read lock
        val lock = repository.lock
        // Taken before the try so the finally only unlocks a lock actually held, even if the
        // lookup throws.
        lock.readLock().lock()
        val subscription: Subscription? = try {
            repository.subscriptionsById[offerCode]
        } finally {
            lock.readLock().unlock()
        }
        return subscription != null
    }
}
