/*
 * Supplies IsEmailValidationEntryPointSupportedUseCase to Toothpick: createInstance looks up the
 * EmailValidationEntryPointRepository in the given scope and passes it to the constructor. Every
 * flag method returns false, so nothing marks the use case as singleton, releasable or scoped, and
 * each call creates a new one.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import emailvalidation.EmailValidationEntryPointRepository
import toothpick.Factory
import toothpick.Scope

class IsEmailValidationEntryPointSupportedUseCase__Factory : Factory<IsEmailValidationEntryPointSupportedUseCase> {
    override fun createInstance(scope: Scope): IsEmailValidationEntryPointSupportedUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(EmailValidationEntryPointRepository::class.java) as EmailValidationEntryPointRepository
        return IsEmailValidationEntryPointSupportedUseCase(param1)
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

    /**
     * No scope change: the repository lookup uses the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
