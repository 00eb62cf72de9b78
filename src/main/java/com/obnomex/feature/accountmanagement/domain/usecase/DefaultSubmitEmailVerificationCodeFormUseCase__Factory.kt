/*
 * Builds the email verification code submit use case through Toothpick. createInstance fetches the
 * verification repository, field saver, throwable mapper and tracker from the given scope and
 * passes them in constructor order.
 */
package com.obnomex.feature.accountmanagement.domain.usecase

import analytics.account.AccountTracker

import com.obnomex.component.account.domain.exception.ThrowableMapper

import toothpick.Factory
import toothpick.Scope

public class DefaultSubmitEmailVerificationCodeFormUseCase__Factory : Factory<DefaultSubmitEmailVerificationCodeFormUseCase> {
  public override fun createInstance(scope: Scope): DefaultSubmitEmailVerificationCodeFormUseCase {
    val targetScope = getTargetScope(scope)
    // The mapper is requested as the ThrowableMapper interface, but submit casts it to
    // ThrowableMapperImpl on its error path, so the scope's binding for ThrowableMapper is
    // expected to be that class.
    return DefaultSubmitEmailVerificationCodeFormUseCase(
      targetScope.getInstance(com.obnomex.component.account.domain.changeemail.EmailVerificationRepository::class.java),
      targetScope.getInstance(com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase::class.java),
      targetScope.getInstance(com.obnomex.component.account.domain.exception.ThrowableMapper::class.java),
      targetScope.getInstance(analytics.account.AccountTracker::class.java)
    )
  }

  /**
   * Dependencies come from the scope passed in, not from a parent or named scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
