/*
 * Builds GetProfileListUseCase for Toothpick. createInstance takes a ProfileRepository from the
 * given scope and passes it to the constructor. Every annotation flag returns false, so the
 * binding is neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.profile.domain.list.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class GetProfileListUseCase__Factory : Factory<GetProfileListUseCase> {
    override fun createInstance(scope: Scope): GetProfileListUseCase {
        // getTargetScope hands back the incoming scope, so the repository lookup runs in the scope
        // that requested the use case.
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 : ProfileRepository = parentScope.getInstance(ProfileRepository::class.java)
        return GetProfileListUseCase(param1)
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
