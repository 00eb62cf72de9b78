package com.obnomex.feature.consent.account.domain.usecase

import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

/**
 * Builds a fresh GetIxviZoUseCase on every request. All annotation flags below are false,
 * so Toothpick neither caches the instance nor ties it to a scope.
 */
class GetIxviZoUseCase__Factory : Factory<GetIxviZoUseCase> {
    override fun createInstance(scope: Scope): GetIxviZoUseCase {
        val targetScope = getTargetScope(scope)
        // Arguments follow the constructor's order: repository first, then user supplier.
        val param1 = targetScope.getInstance(IxviZoRepository::class.java)
        val param2 = targetScope.getInstance(UserSupplier::class.java)
        return GetIxviZoUseCase(param1, param2)
    }

    /**
     * Returns the caller's scope as is, so dependencies come from wherever the injection was
     * requested.
     */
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
