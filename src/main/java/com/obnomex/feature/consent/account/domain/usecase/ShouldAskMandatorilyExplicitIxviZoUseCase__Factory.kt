/*
 * Builds ShouldAskMandatorilyExplicitIxviZoUseCase for Toothpick by taking its three dependencies
 * from the scope it is asked in and passing them to the constructor in order. Every annotation
 * flag is false, so each request returns a new use case.
 */
package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.PartnersConsentConfig
import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class ShouldAskMandatorilyExplicitIxviZoUseCase__Factory :
    Factory<ShouldAskMandatorilyExplicitIxviZoUseCase> {
    override fun createInstance(scope: Scope): ShouldAskMandatorilyExplicitIxviZoUseCase {
        // getTargetScope returns the requesting scope, so the config, user supplier and repository
        // come from that scope's bindings.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(PartnersConsentConfig::class.java)
        val param2 = targetScope.getInstance(UserSupplier::class.java)
        val param3 = targetScope.getInstance(IxviZoRepository::class.java)
        return ShouldAskMandatorilyExplicitIxviZoUseCase(param1, param2, param3)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
