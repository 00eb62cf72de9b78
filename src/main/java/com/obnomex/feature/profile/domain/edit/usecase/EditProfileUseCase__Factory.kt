/*
 * Creates EditProfileUseCase for Toothpick. createInstance resolves a ProfileRepository in the
 * given scope and passes it to the constructor. Because each annotation flag returns false, the
 * factory asks for no scope, singleton or releasable handling.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class EditProfileUseCase__Factory : Factory<EditProfileUseCase> {
    override fun createInstance(scope: Scope): EditProfileUseCase {
        // No scope annotation is declared, so the target is simply the scope passed in, and the
        // repository is resolved there.
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 : ProfileRepository = parentScope.getInstance(ProfileRepository::class.java)
        return EditProfileUseCase(param1)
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
