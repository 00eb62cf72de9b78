/*
 * Toothpick factory that creates a new GigyaLinkAccountRepository from the GigyaManager found in
 * the given scope, and answers false to every annotation query.
 */
package com.obnomex.plugin.gigya.linkaccount

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class GigyaLinkAccountRepository__Factory : Factory<GigyaLinkAccountRepository> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaLinkAccountRepository {
    val targetScope = getTargetScope(scope)
    // This lookup starts from the caller's scope because getTargetScope returns it unchanged, and
    // it must succeed before the repository can be constructed.
    val param1 = targetScope.getInstance(GigyaManager::class.java)
    return GigyaLinkAccountRepository(
     gigyaManager = param1
    )
  }

  /**
   * False because the class has no releasable annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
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

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
