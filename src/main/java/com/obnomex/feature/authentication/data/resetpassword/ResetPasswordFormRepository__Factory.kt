/*
 * Toothpick factory for ResetPasswordFormRepository. createInstance fetches
 * ResetPasswordFormFactory from the scope that getTargetScope returns, which is the given scope,
 * and hands it to the constructor. Every flag returns false, so the repository is treated as
 * unscoped and not a singleton, and each injection builds a new one.
 */
package com.obnomex.feature.authentication.data.resetpassword

import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordFormFactory
import toothpick.Factory
import toothpick.Scope

class ResetPasswordFormRepository__Factory : Factory<ResetPasswordFormRepository> {

  override fun createInstance(scope: Scope): ResetPasswordFormRepository {
    val targetScope = getTargetScope(scope)
    // The lookup happens on each createInstance call; nothing is cached by this factory.
    val resetPasswordFormFactory = targetScope.getInstance(ResetPasswordFormFactory::class.java) as ResetPasswordFormFactory
    return ResetPasswordFormRepository(resetPasswordFormFactory)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
