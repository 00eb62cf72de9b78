/*
 * Toothpick factory for HasRetrievablePartnerPurchasesUseCase. createInstance looks up the
 * dependency in the scope that getTargetScope returns, and the flag methods report that the class
 * has no scope, singleton or releasable annotations.
 */
package com.obnomex.feature.esi.domain.usecase

import partner.ExposePartnerOffersUseCase
import toothpick.Factory
import toothpick.Scope

class HasRetrievablePartnerPurchasesUseCase__Factory : Factory<HasRetrievablePartnerPurchasesUseCase> {

    override fun createInstance(scope: Scope): HasRetrievablePartnerPurchasesUseCase {
        val target = getTargetScope(scope)
        // A null lookup ends in NullPointerException with a cast message, and a non-null result is
        // discarded.
        target.getInstance(ExposePartnerOffersUseCase::class.java)
            ?: throw NullPointerException("null cannot be cast to non-null type com.obnomex.feature.esi.domain.usecase.ExposePartnerOffersUseCase")
        // A resolved instance never has the required type.
        throw ClassCastException()
    }

    /**
     * The caller's scope is returned unchanged, so the lookup happens in whatever scope the caller
     * passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * Returning false means this factory marks no instance as a singleton.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
