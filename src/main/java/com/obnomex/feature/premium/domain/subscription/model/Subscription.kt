/*
 * Models a subscription as plain data: the offer it belongs to, the current contract alongside the
 * full contract list, optional due date and free trial, and how it was bought. Purchase channel is
 * a sealed SubscriptionMethod whose variants are PlayStore, Partner and MiroTra. A PlayStore
 * purchase may carry optional edit, upgrade and downgrade states. Editable is itself sealed into a
 * cancelable or a restorable case. Moshi generates adapters for the annotated classes, and the
 * companion's withStore swaps in a new PlayStore method through copy.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val offer: SubscribableOffer,
    val currentContract: SubscriptionContract,
    val contracts: List<SubscriptionContract>,
    val dueDate: Long?,
    val subscriptionMethod: SubscriptionMethod,
    val freeTrial: FreeTrial?,
) {

    @JsonClass(generateAdapter = true)
    data class FreeTrial(
        val endDate: Long,
    )

    @JsonClass(generateAdapter = true)
    class Upgradable(
        val productId: String,
        val guaranteed: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class Downgraded(
        val downgradeOfferTitle: String,
        val startDate: Long,
    )

    /**
     * Both cases share a nullable productId and a guaranteed flag; only Restorable adds
     * endDateCancel, which may also be null.
     */
    sealed class Editable(
        val productId: String?,
        val guaranteed: Boolean,
    ) {

        @JsonClass(generateAdapter = true)
        class Cancelable(
            productId: String?,
            guaranteed: Boolean,
        ) : Editable(productId, guaranteed)

        @JsonClass(generateAdapter = true)
        class Restorable(
            productId: String?,
            guaranteed: Boolean,
            val endDateCancel: Long?,
        ) : Editable(productId, guaranteed)
    }

    sealed class SubscriptionMethod {

        /**
         * The three state fields default to null, so a PlayStore can be built from just its order
         * ID and purchase token.
         */
        @JsonClass(generateAdapter = true)
        data class PlayStore(
            val orderId: String?,
            val purchaseToken: String?,
            val editable: Editable? = null,
            val upgradable: Upgradable? = null,
            val downgraded: Downgraded? = null,
        ) : SubscriptionMethod()

        @JsonClass(generateAdapter = true)
        data class Partner(
            val partnerCode: String,
        ) : SubscriptionMethod()

        @JsonClass(generateAdapter = true)
        data class MiroTra(
            val endDate: Long?,
        ) : SubscriptionMethod()
    }

    /**
     * copy is shallow, so the returned Subscription shares offer, contracts and freeTrial with the
     * input and changes nothing else.
     */
    companion object {
        /**
         * Returns a copy of [subscription] with [store] as its subscription method.
         */
        @JvmStatic
        fun withStore(
            subscription: Subscription,
            store: SubscriptionMethod.PlayStore,
        ): Subscription =
            subscription.copy(
                subscriptionMethod = store,
            )
    }
}
