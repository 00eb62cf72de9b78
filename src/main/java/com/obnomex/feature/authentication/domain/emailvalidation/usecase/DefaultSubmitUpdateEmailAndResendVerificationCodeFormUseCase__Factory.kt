/*
 * Builds DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase for Toothpick by resolving
 * its four dependencies from the given scope and calling the constructor with them. All flag
 * methods return false, so no singleton or scope annotation is reported and a new use case is
 * built on each call.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import app.account.emailvalidation.EmailValidationView
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

class DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase__Factory : Factory<DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase> {
    override fun createInstance(scope: Scope): DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
        val param2 = targetScope.getInstance(SaveFieldsUseCase::class.java) as SaveFieldsUseCase
        val param3 = targetScope.getInstance(ThrowableMapper::class.java) as ThrowableMapper
        val param4 = targetScope.getInstance(EmailValidationView::class.java) as EmailValidationView
        // The arguments must follow the constructor's order: user supplier, save fields use case,
        // throwable mapper, then the tagging view.
        return DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase(param1, param2, param3, param4)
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
     * Returns the scope unchanged, so every lookup above runs in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
