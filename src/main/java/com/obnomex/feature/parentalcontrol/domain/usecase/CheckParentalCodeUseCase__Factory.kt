/*
 * Toothpick factory that builds CheckParentalCodeUseCase from the scope it is given. Every
 * annotation flag returns false, so no singleton or releasable handling applies.
 */
package com.obnomex.feature.parentalcontrol.domain.usecase

import app.user.state.UserSessionState
import repository.ParentalControlRepository
import toothpick.Factory
import toothpick.Scope

class CheckParentalCodeUseCase__Factory : Factory<CheckParentalCodeUseCase> {
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The caller's scope is used unchanged because the class carries no scope annotation.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CheckParentalCodeUseCase {
    val targetScope = getTargetScope(scope)
    // Dependencies are fetched in constructor order: first the repository, then the session state.
    val param1 = targetScope.getInstance(ParentalControlRepository::class.java)
    val param2 = targetScope.getInstance(UserSessionState::class.java)
    return CheckParentalCodeUseCase(param1,param2
     )
  }
}
