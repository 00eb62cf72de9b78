/*
 * Builds IsEmailValidationFeatureEnabledUseCase for Toothpick by fetching the
 * EmailValidationEntryPointRepository from the scope and passing it to the constructor. With every
 * annotation flag false, Toothpick gets no singleton, releasable or scope marker, and each
 * createInstance call returns a new object.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import emailvalidation.EmailValidationEntryPointRepository
import toothpick.Factory
import toothpick.Scope

class IsEmailValidationFeatureEnabledUseCase__Factory : Factory<IsEmailValidationFeatureEnabledUseCase> {
    override fun createInstance(scope: Scope): IsEmailValidationFeatureEnabledUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(EmailValidationEntryPointRepository::class.java) as EmailValidationEntryPointRepository
        return IsEmailValidationFeatureEnabledUseCase(param1)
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
     * Returning the scope as given keeps the repository lookup in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
