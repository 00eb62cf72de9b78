/*
 * Builds AddProfileUseCase for Toothpick without reflection. createInstance resolves a
 * ProfileRepository from the scope it is given and passes it to the constructor. All five
 * annotation flags return false, so the binding is treated as unscoped and not releasable.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class AddProfileUseCase__Factory : Factory<AddProfileUseCase> {
    override fun createInstance(scope: Scope): AddProfileUseCase {
        // getTargetScope returns the caller's scope unchanged, so the lookup happens where the
        // injection was requested.
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 : ProfileRepository = parentScope.getInstance(ProfileRepository::class.java)
        return AddProfileUseCase(param1)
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
