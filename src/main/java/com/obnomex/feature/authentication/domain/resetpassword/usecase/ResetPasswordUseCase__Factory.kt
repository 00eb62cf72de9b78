/*
 * Builds ResetPasswordUseCase for Toothpick by resolving its repository and throwable mapper from
 * the scope it is handed, then calling the constructor with them in declaration order.
 */
package com.obnomex.feature.authentication.domain.resetpassword.usecase

import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.component.account.domain.resetpassword.ResetPasswordRepository
import toothpick.Factory
import toothpick.Scope

class ResetPasswordUseCase__Factory : Factory<ResetPasswordUseCase> {

  @Suppress("ReplaceSingleLineLet", "RedundantVisibilityModifier")
  override fun createInstance(scope: Scope): ResetPasswordUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ResetPasswordRepository::class.java) as ResetPasswordRepository
    val param2 = targetScope.getInstance(ThrowableMapper::class.java) as ThrowableMapper
    return ResetPasswordUseCase(param1, param2)
  }


  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  /**
   * With this and the other flags false, Toothpick neither caches the result as a singleton nor
   * ties it to a scope, so each injection gets a new object.
   */
  override fun hasScopeAnnotation() = false


}
