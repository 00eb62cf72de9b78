/*
 * Lets Toothpick construct CompleteAccountFormRepositoryImpl by pulling its two dependencies from
 * the scope passed in. getTargetScope returns that same scope, so both lookups resolve there.
 * Every annotation flag is false, so Toothpick receives no singleton, scope or releasable marking
 * for this type.
 */
package com.obnomex.feature.authentication.data.completeaccount

import com.obnomex.feature.form.domain.usecase.LoadFormValueFieldsUseCase
import formfactory.FormFactory
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class CompleteAccountFormRepositoryImpl__Factory : Factory<CompleteAccountFormRepositoryImpl> {
    /**
     * Builds a fresh repository from the given scope, passing arguments in constructor order:
     * FormFactory, then LoadFormValueFieldsUseCase.
     */
    override fun createInstance(scope: Scope): CompleteAccountFormRepositoryImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance<FormFactory>(FormFactory::class.java)
        val param2 = targetScope.getInstance<LoadFormValueFieldsUseCase>(LoadFormValueFieldsUseCase::class.java)
        return CompleteAccountFormRepositoryImpl(param1, param2)
    }

    /**
     * Returning the caller's scope means dependencies come from whichever scope requested this
     * repository, including bindings it inherits from parent scopes.
     */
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
