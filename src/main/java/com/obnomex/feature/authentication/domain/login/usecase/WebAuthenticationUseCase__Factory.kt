/*
 * Toothpick factory for WebAuthenticationUseCase. createInstance looks up WebLoginRepository in
 * the scope from getTargetScope, which is the one passed in, and never asks the scope for an
 * AccountTracker. All annotation flags return false.
 */
package com.obnomex.feature.authentication.domain.login.usecase

import toothpick.Factory
import toothpick.Scope

class WebAuthenticationUseCase__Factory : Factory<WebAuthenticationUseCase> {
  override fun createInstance(scope: Scope): WebAuthenticationUseCase {
    val targetScope = getTargetScope(scope)
    targetScope.getInstance(login.WebLoginRepository::class.java) as login.WebLoginRepository
    // Construction always ends in a ClassCastException
    throw ClassCastException()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
