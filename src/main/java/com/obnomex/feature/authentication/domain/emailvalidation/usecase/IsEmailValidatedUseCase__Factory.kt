/*
 * Creates IsEmailValidatedUseCase for Toothpick: createInstance fetches the e-mail validation
 * repository and the tagging view from the scope and hands them to the constructor in that order.
 * The false flags mean no singleton, releasable or scope annotation, so each call yields a fresh
 * use case.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import emailvalidation.EmailValidationRepository
import app.account.emailvalidation.EmailValidationView
import toothpick.Factory
import toothpick.Scope

class IsEmailValidatedUseCase__Factory : Factory<IsEmailValidatedUseCase> {
    override fun createInstance(scope: Scope): IsEmailValidatedUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(EmailValidationRepository::class.java) as EmailValidationRepository
        val param2 = targetScope.getInstance(EmailValidationView::class.java) as EmailValidationView
        return IsEmailValidatedUseCase(param1, param2)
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
     * The given scope is returned as is, so both dependencies come from it.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
