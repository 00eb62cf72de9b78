/*
 * Lets Toothpick build LinkAccountFormRepositoryImpl. All annotation flags answer false, leaving
 * the repository unscoped and not a singleton. Both of its dependencies come from the scope
 * supplied to createInstance.
 */
package com.obnomex.feature.authentication.data.linkaccount

import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import toothpick.Factory
import toothpick.Scope

class LinkAccountFormRepositoryImpl__Factory : Factory<LinkAccountFormRepositoryImpl> {
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The scope is returned as given, so no other scope is searched.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Resolves the conflicting-account repository first and the form factory second, matching the
   * constructor.
   */
  override fun createInstance(scope: Scope): LinkAccountFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ConflictingLinkAccountRepository::class.java)
    val param2 = targetScope.getInstance(LinkAccountFormFactory::class.java)
    return LinkAccountFormRepositoryImpl(param1, param2)
  }
}
