/*
 * Creates UserConnectionChangeUseCase instances for Toothpick, looking up UserSessionState in the
 * requested scope and handing it to the constructor. Every annotation query answers false, so the
 * binding carries no scope, singleton or releasable behaviour, and getTargetScope simply returns
 * the scope passed in for the lookup.
 */
package com.obnomex.shared.common.user

import app.user.state.UserSessionState
import toothpick.Factory
import toothpick.Scope

// Factory for UserConnectionChangeUseCase
class UserConnectionChangeUseCase__Factory : Factory<UserConnectionChangeUseCase> {

  override fun createInstance(scope: Scope): UserConnectionChangeUseCase {
    val target = getTargetScope(scope)
    return UserConnectionChangeUseCase(target.getInstance(UserSessionState::class.java) as UserSessionState)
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
