package com.obnomex.feature.premium.domain.subscription.analytics

import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer

/**
 * Subscription flow events for the tagging plans.
 */
interface SubscriptionFlowTaggingPlan {
    /** The user must register (or log in) before the purchase of this offer can be confirmed. */
    fun reportRegistrationRequired(offer: SubscribableOffer)

    /** A subscription to this offer was confirmed by the backend. */
    fun reportSubscriptionConfirmed(offer: SubscribableOffer)

    /** A coupon subscription was confirmed by the backend. */
    fun reportCouponSubscriptionConfirmed()
}
