/*
 * Toothpick factory for GetCurrentSubscriptionsUseCase. It resolves GetSubscribableOffersUseCase
 * and SubscriptionWithStoreInfoRepository from the requesting scope and passes them to the
 * constructor in that order, which must match the constructor's parameter order.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GetCurrentSubscriptionsUseCase__Factory : Factory<GetCurrentSubscriptionsUseCase> {
    override fun createInstance(scope: Scope): GetCurrentSubscriptionsUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(GetSubscribableOffersUseCase::class.java) as GetSubscribableOffersUseCase
        val param2 = targetScope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
        return GetCurrentSubscriptionsUseCase(param1, param2)
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The annotation flags are all false and the target scope is the one given, so nothing is
     * cached and each injection receives a new use case.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
