/*
 * Creates ShouldAskForEmailValidationUseCase for Toothpick: createInstance gets the two use cases
 * it combines from the scope, which has factories for both of them, and passes them to the
 * constructor. All flag methods return false, so each call produces a new instance.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import toothpick.Factory
import toothpick.Scope

class ShouldAskForEmailValidationUseCase__Factory : Factory<ShouldAskForEmailValidationUseCase> {
    override fun createInstance(scope: Scope): ShouldAskForEmailValidationUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(IsEmailValidatedUseCase::class.java) as IsEmailValidatedUseCase
        val param2 = targetScope.getInstance(IsEmailValidationEntryPointSupportedUseCase::class.java) as IsEmailValidationEntryPointSupportedUseCase
        // The arguments follow the constructor's order: the validation check first, then the entry
        // point check.
        return ShouldAskForEmailValidationUseCase(param1, param2)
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
