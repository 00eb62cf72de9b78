/*
 * Tells Toothpick how to build a SubmitFormValuesUseCaseImpl. createInstance resolves a
 * SaveFieldsUseCase and then a ThrowableMapper from the scope it is handed, and passes them to the
 * constructor in that order. getTargetScope returns that scope unchanged, and every annotation
 * query answers false. So the factory attaches no scope, singleton or releasable rule, and lookups
 * happen in the caller's scope.
 */
package com.obnomex.feature.authentication.data.common.repository

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class SubmitFormValuesUseCaseImpl__Factory : Factory<SubmitFormValuesUseCaseImpl> {
    override fun createInstance(scope: Scope): SubmitFormValuesUseCaseImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance<SaveFieldsUseCase>(SaveFieldsUseCase::class.java)
        val param2 = targetScope.getInstance<ThrowableMapper>(ThrowableMapper::class.java)
        return SubmitFormValuesUseCaseImpl(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
