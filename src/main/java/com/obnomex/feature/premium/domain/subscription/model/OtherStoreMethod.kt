package com.obnomex.feature.premium.domain.subscription.model

/**
 * Paid through a store other than the app's own (the subscriptions screen labels it as such).
 * Equality is by type, and the fixed hashCode agrees with it.
 */
object OtherStoreMethod : Subscription.SubscriptionMethod() {

    override fun equals(other: Any?): Boolean {
        return (this === other || other is OtherStoreMethod)
    }

    override fun hashCode(): Int = "OtherStore".hashCode()

    override fun toString(): String = "OtherStore"
}
