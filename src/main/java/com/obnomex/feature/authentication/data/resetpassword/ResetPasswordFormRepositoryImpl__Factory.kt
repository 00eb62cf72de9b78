/*
 * Toothpick factory that builds a ResetPasswordFormRepositoryImpl from the
 * ResetPasswordFormFactory resolved in the given scope. All five annotation flags return false, so
 * Toothpick keeps no scoped or singleton instance of it.
 */
package com.obnomex.feature.authentication.data.resetpassword

import toothpick.Factory
import toothpick.Scope

class ResetPasswordFormRepositoryImpl__Factory : Factory<ResetPasswordFormRepositoryImpl> {

  override fun createInstance(scope: Scope): ResetPasswordFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The factory interface is resolved, so whichever implementation the scope binds builds the
    // form.
    val param1 = targetScope.getInstance(ResetPasswordFormFactory::class.java) as ResetPasswordFormFactory
    return ResetPasswordFormRepositoryImpl(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
