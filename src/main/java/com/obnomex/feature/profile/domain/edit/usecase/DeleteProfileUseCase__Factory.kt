/*
 * Supplies DeleteProfileUseCase to Toothpick. createInstance fetches a ProfileRepository from the
 * requesting scope and hands it to the constructor. Every annotation flag answers false, which
 * marks the binding as unscoped, not a singleton and not releasable.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class DeleteProfileUseCase__Factory : Factory<DeleteProfileUseCase> {
    override fun createInstance(scope: Scope): DeleteProfileUseCase {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // The repository must be resolvable from this scope, or from a scope it inherits, before
        // the use case can be created.
        val param1 : ProfileRepository = parentScope.getInstance(ProfileRepository::class.java)
        return DeleteProfileUseCase(param1)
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
