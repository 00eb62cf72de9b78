/*
 * Toothpick factory that creates a fresh GetFormUseCase on every call, with its FormRepository
 * taken from the scope returned by getTargetScope. All annotation flags are false, so nothing here
 * is cached or tied to a scope.
 */
package com.obnomex.feature.form.domain.usecase

import form.FormRepository
import toothpick.Factory
import toothpick.Scope

class GetFormUseCase__Factory : Factory<GetFormUseCase> {

    override fun createInstance(scope: Scope): GetFormUseCase {
        return GetFormUseCase(getTargetScope(scope).getInstance<FormRepository>(FormRepository::class.java))
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * Identity mapping: dependencies come from the same scope that asked for the instance.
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
