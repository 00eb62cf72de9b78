/*
 * Builds SiteLinkAccountUseCase for Toothpick. createInstance takes the scope from getTargetScope,
 * looks up LinkAccountRepository there and passes it to the constructor, so each call returns a
 * new use case.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import app.account4.LinkAccountRepository

import toothpick.Factory
import toothpick.Scope

class SiteLinkAccountUseCase__Factory : Factory<SiteLinkAccountUseCase> {
  override fun createInstance(scope: Scope): SiteLinkAccountUseCase {
    val targetScope = getTargetScope(scope)
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance0 = targetScope.getInstance(app.account4.LinkAccountRepository::class.java) as app.account4.LinkAccountRepository
    return SiteLinkAccountUseCase(parentScopeInstance0)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags answer false, so the factory declares no singleton, releasable or
   * scope binding for the use case.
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
