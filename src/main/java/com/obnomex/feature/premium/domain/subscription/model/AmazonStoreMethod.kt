/*
 * Singleton subscription method for the Amazon store: it equals any AmazonStoreMethod instance,
 * hashes to one fixed constant and prints AmazonStore.
 */
package com.obnomex.feature.premium.domain.subscription.model

object AmazonStoreMethod : Subscription.SubscriptionMethod() {

    override fun equals(other: Any?): Boolean {
        return (this === other || other is AmazonStoreMethod)
    }

    override fun hashCode(): Int = -875973602

    override fun toString(): String = "AmazonStore"
}
