/*
 * Creates IsUserConnectedUseCase instances for Toothpick by fetching UserSessionState from the
 * requested scope and passing it to the constructor. Each annotation query returns false, so the
 * binding is not scoped, singleton or releasable, and getTargetScope resolves dependencies in the
 * very scope it was given.
 */
package com.obnomex.shared.common.user

import app.user.state.UserSessionState
import toothpick.Factory
import toothpick.Scope

// Factory for IsUserConnectedUseCase
class IsUserConnectedUseCase__Factory : Factory<IsUserConnectedUseCase> {

  override fun createInstance(scope: Scope): IsUserConnectedUseCase {
    val target = getTargetScope(scope)
    return IsUserConnectedUseCase(target.getInstance(UserSessionState::class.java) as UserSessionState)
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
