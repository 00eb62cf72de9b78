/*
 * Holds the current user's subscriptions as a list that is read without suspending. Receipts and
 * subscriptions are sent through suspending calls, and a new load runs through an Rx Completable.
 */
package com.obnomex.feature.premium.domain.subscription

import auth.userinfo.AuthenticatedUserInfo
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import io.reactivex.rxjava3.core.Completable

/**
 * The current user's subscriptions together with the store products they own.
 */
interface SubscriptionWithStoreInfoRepository {

    /**
     * IsOfferRetrievableUseCase compares the offer code of each entry with an offer's code.
     */
    val subscriptions: List<Subscription>

    suspend fun submitReceipt(
        premiumAuthenticatedUserInfo: AuthenticatedUserInfo,
        storeCode: String,
        receipt: String,
    )

    /**
     * The variant, payment code and receipt go with three flags that say whether the call is an
     * upgrade, a downgrade or a retry.
     */
    suspend fun subscribe(
        premiumAuthenticatedUserInfo: AuthenticatedUserInfo,
        offer: SubscribableOffer,
        variantId: String,
        pspCode: String,
        receipt: String,
        isUpgrade: Boolean,
        isDowngrade: Boolean,
        isRetry: Boolean,
    )

    /**
     * This returns a Completable instead of suspending, so callers subscribe to it in an Rx chain.
     */
    fun refresh(): Completable
}
