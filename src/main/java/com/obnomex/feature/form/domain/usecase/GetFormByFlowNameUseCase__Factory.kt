/*
 * Toothpick factory that builds a new GetFormByFlowNameUseCase on each call, resolving its
 * repository from the scope it is given. Every annotation flag returns false, so the use case is
 * neither scoped nor kept as a singleton.
 */
package com.obnomex.feature.form.domain.usecase

import app.mapping.FormByFlowNameRepository
import toothpick.Factory
import toothpick.Scope

class GetFormByFlowNameUseCase__Factory : Factory<GetFormByFlowNameUseCase> {

    override fun createInstance(scope: Scope): GetFormByFlowNameUseCase {
        return GetFormByFlowNameUseCase(getTargetScope(scope).getInstance<FormByFlowNameRepository>(FormByFlowNameRepository::class.java))
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * Returns the given scope as it is, so createInstance resolves the repository from the
     * caller's own scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
