/*
 * Toothpick factory that resolves a GigyaManager from the caller's scope and passes it to a new
 * GigyaSocialLinkAccountRepository each time it is called.
 */
package com.obnomex.plugin.gigya.linkaccount

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class GigyaSocialLinkAccountRepository__Factory : Factory<GigyaSocialLinkAccountRepository> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaSocialLinkAccountRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GigyaManager::class.java)
    return GigyaSocialLinkAccountRepository(
     gigyaManager = param1
    )
  }

  /**
   * These false answers tell Toothpick not to bind the created instance to any scope or keep it as
   * a singleton.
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
