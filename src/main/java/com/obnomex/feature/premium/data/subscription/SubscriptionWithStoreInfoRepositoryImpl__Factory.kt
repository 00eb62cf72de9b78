/*
 * Toothpick factory that builds a SubscriptionWithStoreInfoRepositoryImpl from five dependencies
 * looked up in the given scope.
 */
package com.obnomex.feature.premium.data.subscription

import com.obnomex.component.config.domain.Config as Config2
import app.time.LayoutInvalidationTimeReporter
import core.marker.SubscriptionRepository
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import toothpick.Factory
import toothpick.Scope
import app.user.state.UserSessionState

class SubscriptionWithStoreInfoRepositoryImpl__Factory : Factory<SubscriptionWithStoreInfoRepositoryImpl> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): SubscriptionWithStoreInfoRepositoryImpl {
        // The scope is used unchanged. Building the repository subscribes it to the user session
        // flow in its init block, so each createInstance call adds one such listener.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(Config2::class.java) as Config2
        // Resolved by its interface, but the repository later casts it to
        // SubscriptionRepositoryImpl. Binding another implementation therefore leads to
        // ClassCastException in its network calls.
        val param2 = targetScope.getInstance(SubscriptionRepository::class.java) as SubscriptionRepository
        val param3 = targetScope.getInstance(StoreBillingRepository::class.java) as StoreBillingRepository
        val param4 =
            targetScope.getInstance(LayoutInvalidationTimeReporter::class.java) as LayoutInvalidationTimeReporter
        val param5 = targetScope.getInstance(UserSessionState::class.java) as UserSessionState
        return SubscriptionWithStoreInfoRepositoryImpl(
            config = param1,
            subscriptionRepository = param2,
            storeBillingRepository = param3,
            layoutInvalidationTimeReporter = param4,
            userSupplier = param5,
        )
    }
    /**
     * Every annotation query answers false, so Toothpick treats the class as unscoped and not a
     * singleton.
     */
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
