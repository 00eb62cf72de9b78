/*
 * Singleton subscription method that equals any OtherMethod instance, hashes to a fixed constant
 * and prints Other.
 */
package com.obnomex.feature.premium.domain.subscription.model

object OtherMethod : Subscription.SubscriptionMethod() {

    override fun equals(other: Any?): Boolean {
        return (this === other || other is OtherMethod)
    }

    override fun hashCode(): Int = -890631503

    override fun toString(): String = "Other"
}
