/*
 * Supplies UpdateIxviZoUseCase to Toothpick; its constructor is internal, which this factory can
 * still call from the same module. Each call resolves the repository and user supplier from the
 * given scope and builds a new, uncached instance.
 */
package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class UpdateIxviZoUseCase__Factory : Factory<UpdateIxviZoUseCase> {
    override fun createInstance(scope: Scope): UpdateIxviZoUseCase {
        val targetScope = getTargetScope(scope)
        // The use case's invoke casts this repository to IxviZoRepositoryImpl, so a scope binding
        // another implementation makes that cast throw.
        val param1 = targetScope.getInstance(IxviZoRepository::class.java)
        val param2 = targetScope.getInstance(UserSupplier::class.java)
        return UpdateIxviZoUseCase(param1, param2)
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
