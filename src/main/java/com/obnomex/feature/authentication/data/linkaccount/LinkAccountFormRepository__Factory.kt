/*
 * Toothpick factory for LinkAccountFormRepository. createInstance resolves both constructor
 * dependencies from the scope that getTargetScope returns and calls the constructor in parameter
 * order. Every annotation flag reports false, so Toothpick treats the repository as unscoped and
 * not a singleton, and each request builds a new instance.
 */
package com.obnomex.feature.authentication.data.linkaccount

import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import com.obnomex.feature.authentication.data.linkaccount.LinkAccountFormFactory
import toothpick.Factory
import toothpick.Scope

class LinkAccountFormRepository__Factory : Factory<LinkAccountFormRepository> {

  override fun createInstance(scope: Scope): LinkAccountFormRepository {
    // getTargetScope returns its argument unchanged, so both dependencies resolve from the
    // requesting scope and its parents.
    val targetScope = getTargetScope(scope)
    val conflictingLinkAccountRepository = targetScope.getInstance(ConflictingLinkAccountRepository::class.java) as ConflictingLinkAccountRepository
    val linkAccountFormFactory = targetScope.getInstance(LinkAccountFormFactory::class.java) as LinkAccountFormFactory
    return LinkAccountFormRepository(conflictingLinkAccountRepository, linkAccountFormFactory)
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
