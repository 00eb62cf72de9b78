/*
 * Toothpick factory that builds a SubscriptionRepositoryImpl, taking its Config,
 * StoreBillingInfoRepository and SubscriptionServer from the given scope.
 */
package com.obnomex.feature.premium.data.subscription

import com.obnomex.component.config.domain.Config as Config2
import app.marker2.StoreBillingInfoRepository
import app.premium.subscription2.SubscriptionServer
import toothpick.Factory
import toothpick.Scope

class SubscriptionRepositoryImpl__Factory : Factory<SubscriptionRepositoryImpl> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SubscriptionRepositoryImpl {
        // The scope is used unchanged, and each dependency is looked up there by its class, in
        // constructor order.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(Config2::class.java) as Config2
        val param2 = targetScope.getInstance(StoreBillingInfoRepository::class.java) as StoreBillingInfoRepository
        val param3 = targetScope.getInstance(SubscriptionServer::class.java) as SubscriptionServer
        return SubscriptionRepositoryImpl(
            config = param1,
            storeBillingInfoRepository = param2,
            subscriptionServer = param3,
        )
    }
    /**
     * All annotation queries answer false, so Toothpick treats the class as neither scoped,
     * singleton nor releasable.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
