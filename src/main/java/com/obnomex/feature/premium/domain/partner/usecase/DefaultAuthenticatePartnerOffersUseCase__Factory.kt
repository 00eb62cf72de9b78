/*
 * Toothpick factory that builds DefaultAuthenticatePartnerOffersUseCase directly through its empty
 * constructor. Every annotation flag is false, so Toothpick neither caches nor releases the
 * instance, and each request gets a new one.
 */
package com.obnomex.feature.premium.domain.partner.usecase

import toothpick.Factory
import toothpick.Scope

class DefaultAuthenticatePartnerOffersUseCase__Factory : Factory<DefaultAuthenticatePartnerOffersUseCase> {

    /**
     * Returns the scope that asked, so the instance is not tied to any particular scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DefaultAuthenticatePartnerOffersUseCase {
        // The class has no dependencies, so the scope argument is never read.
        return DefaultAuthenticatePartnerOffersUseCase()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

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
