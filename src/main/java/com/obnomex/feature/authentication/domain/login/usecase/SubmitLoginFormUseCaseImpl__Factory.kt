/*
 * Builds SubmitLoginFormUseCaseImpl for Toothpick. createInstance resolves LoginUseCase and
 * AccountTracker from the passed scope, which getTargetScope returns as is, and gives them to the
 * constructor in that order.
 */
package com.obnomex.feature.authentication.domain.login.usecase

import analytics.account.AccountTracker

import toothpick.Factory
import toothpick.Scope

class SubmitLoginFormUseCaseImpl__Factory : Factory<SubmitLoginFormUseCaseImpl> {
  override fun createInstance(scope: Scope): SubmitLoginFormUseCaseImpl {
    val targetScope = getTargetScope(scope)
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance0 = targetScope.getInstance(com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase::class.java) as com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance1 = targetScope.getInstance(analytics.account.AccountTracker::class.java) as analytics.account.AccountTracker
    return SubmitLoginFormUseCaseImpl(parentScopeInstance0, parentScopeInstance1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Each annotation flag returns false, so no singleton, releasable or scope annotation is
   * reported for the class.
   */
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
