/*
 * Builds DefaultSubmitResetPasswordFormUseCase for Toothpick from a ResetPasswordUseCase and an
 * AccountTracker resolved in the given scope. No flag is set, so each request yields a fresh
 * instance.
 */
package com.obnomex.feature.authentication.domain.resetpassword.usecase

import analytics.account.AccountTracker
import toothpick.Factory
import toothpick.Scope

class DefaultSubmitResetPasswordFormUseCase__Factory : Factory<DefaultSubmitResetPasswordFormUseCase> {

  @Suppress("ReplaceSingleLineLet", "RedundantVisibilityModifier")
  override fun createInstance(scope: Scope): DefaultSubmitResetPasswordFormUseCase {
    val targetScope = getTargetScope(scope)
    // When ResetPasswordUseCase is built by its factory, resolving it also pulls in its repository
    // and error mapper, so both must be available here.
    val param1 = targetScope.getInstance(ResetPasswordUseCase::class.java) as ResetPasswordUseCase
    val param2 = targetScope.getInstance(AccountTracker::class.java) as AccountTracker
    return DefaultSubmitResetPasswordFormUseCase(param1, param2)
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false


}
