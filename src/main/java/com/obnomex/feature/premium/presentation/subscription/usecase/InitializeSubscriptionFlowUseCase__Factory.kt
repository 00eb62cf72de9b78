/*
 * Toothpick factory for InitializeSubscriptionFlowUseCase. It resolves the orphan-purchase use
 * case and the GetSubscriptionFlowExtraUseCase binding from the scope passed in, then builds a new
 * instance. Every annotation flag is false, so no singleton or releasable handling applies.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import com.obnomex.feature.premium.domain.subscription.usecase.orphan.GetOrphanPurchaseUseCase

import toothpick.Factory
import toothpick.Scope

public class InitializeSubscriptionFlowUseCase__Factory : Factory<InitializeSubscriptionFlowUseCase> {
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): InitializeSubscriptionFlowUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(GetOrphanPurchaseUseCase::class.java) as GetOrphanPurchaseUseCase
        // The lookup is by the interface type, so the scope must hold a binding for
        // GetSubscriptionFlowExtraUseCase.
        val param2 = targetScope.getInstance(GetSubscriptionFlowExtraUseCase::class.java) as GetSubscriptionFlowExtraUseCase
        return InitializeSubscriptionFlowUseCase(param1, param2)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
