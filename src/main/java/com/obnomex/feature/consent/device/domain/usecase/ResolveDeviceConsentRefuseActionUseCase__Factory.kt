/*
 * Toothpick factory for ResolveDeviceConsentRefuseActionUseCase. createInstance resolves the
 * subscription repository and the eligibility provider from the scope it is given, then calls the
 * constructor with both. All annotation flags report false, so each call yields a new, unscoped
 * instance.
 */
package com.obnomex.feature.consent.device.domain.usecase

import app.selection.SetPredicate as SyravoEligibilityProvider
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory that resolves a subscription repository and a syravo eligibility provider
 * from the given scope.
 */
class ResolveDeviceConsentRefuseActionUseCase__Factory : Factory<ResolveDeviceConsentRefuseActionUseCase> {
    override fun createInstance(scope: Scope): ResolveDeviceConsentRefuseActionUseCase {
        val targetScope = getTargetScope(scope)
        val subscriptionWithStoreInfoRepository =
            targetScope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
        // SyravoEligibilityProvider is only an import alias, so the lookup key is the class of
        // app.selection.SetPredicate, and a binding must be registered under that type.
        val syravoEligibilityProvider =
            targetScope.getInstance(SyravoEligibilityProvider::class.java) as SyravoEligibilityProvider
        // Arguments must stay in constructor order: subscription repository first, then syravo
        // eligibility provider.
        return ResolveDeviceConsentRefuseActionUseCase(subscriptionWithStoreInfoRepository, syravoEligibilityProvider)
    }

    /**
     * Returning the given scope means both dependencies come from the scope that requested the use
     * case.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
