/*
 * Creates GetSupportedProfileFieldsUseCase for Toothpick. createInstance resolves a
 * GetSupportedProfileFieldsRepository from the scope it is handed and passes it to the
 * constructor. Each annotation flag returns false, so the binding is unscoped and non-releasable.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import fields.GetSupportedProfileFieldsRepository
import toothpick.Factory
import toothpick.Scope

class GetSupportedProfileFieldsUseCase__Factory : Factory<GetSupportedProfileFieldsUseCase> {
    override fun createInstance(scope: Scope): GetSupportedProfileFieldsUseCase {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // The repository must be bound in this scope or in one of its ancestors, or the use case
        // cannot be constructed.
        val param1 : GetSupportedProfileFieldsRepository = parentScope.getInstance(GetSupportedProfileFieldsRepository::class.java)
        return GetSupportedProfileFieldsUseCase(param1)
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
