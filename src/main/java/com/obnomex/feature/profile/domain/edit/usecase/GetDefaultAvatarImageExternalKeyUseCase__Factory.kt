/*
 * Builds GetDefaultAvatarImageExternalKeyUseCase for Toothpick. createInstance obtains a Config
 * from the scope it receives and passes it to the constructor. All annotation flags return false,
 * so the binding carries no scope, singleton or releasable marking.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class GetDefaultAvatarImageExternalKeyUseCase__Factory : Factory<GetDefaultAvatarImageExternalKeyUseCase> {
    override fun createInstance(scope: Scope): GetDefaultAvatarImageExternalKeyUseCase {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // Config is looked up in the requesting scope on each createInstance call. The factory
        // does not cache it, so the scope decides which instance is returned.
        val param1 : Config = parentScope.getInstance(Config::class.java)
        return GetDefaultAvatarImageExternalKeyUseCase(param1)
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
