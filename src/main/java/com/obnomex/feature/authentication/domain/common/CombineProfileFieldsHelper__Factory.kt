/*
 * Builds CombineProfileFieldsHelper instances for the Toothpick injector: createInstance takes the
 * ProfileRepository from the scope it is given and passes it to the constructor. Every flag method
 * answers false, so no singleton, releasable or scope annotation applies, and each call returns a
 * new helper.
 */
package com.obnomex.feature.authentication.domain.common

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class CombineProfileFieldsHelper__Factory : Factory<CombineProfileFieldsHelper> {
    override fun createInstance(scope: Scope): CombineProfileFieldsHelper {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(ProfileRepository::class.java) as ProfileRepository
        return CombineProfileFieldsHelper(param1)
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
