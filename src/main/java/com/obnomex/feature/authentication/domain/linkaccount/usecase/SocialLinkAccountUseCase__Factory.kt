/*
 * Builds SocialLinkAccountUseCase for Toothpick. getTargetScope returns the scope unchanged, and
 * createInstance looks up SocialLinkAccountRepository in it and hands that single dependency to
 * the constructor.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import app.account4.SocialLinkAccountRepository

import toothpick.Factory
import toothpick.Scope

class SocialLinkAccountUseCase__Factory : Factory<SocialLinkAccountUseCase> {
  override fun createInstance(scope: Scope): SocialLinkAccountUseCase {
    val targetScope = getTargetScope(scope)
    @Suppress("UNCHECKED_CAST")
    val parentScopeInstance0 = targetScope.getInstance(app.account4.SocialLinkAccountRepository::class.java) as app.account4.SocialLinkAccountRepository
    return SocialLinkAccountUseCase(parentScopeInstance0)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every flag below returns false, so nothing here marks the use case as a singleton, as
   * releasable or as bound to a scope.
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
