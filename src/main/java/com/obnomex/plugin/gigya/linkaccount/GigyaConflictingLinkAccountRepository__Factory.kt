/*
 * Toothpick factory that builds GigyaConflictingLinkAccountRepository by resolving its two
 * dependencies from the scope it is given, and reports that the class carries no scope, singleton
 * or releasable annotation.
 */
package com.obnomex.plugin.gigya.linkaccount

import com.obnomex.component.config.domain.Config
import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class GigyaConflictingLinkAccountRepository__Factory : Factory<GigyaConflictingLinkAccountRepository> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaConflictingLinkAccountRepository {
    // The target scope is the passed scope itself, so both lookups start from the caller's scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GigyaManager::class.java)
    val param2 = targetScope.getInstance(Config::class.java)
    return GigyaConflictingLinkAccountRepository(
     gigyaManager = param1,
     config = param2
    )
  }

  /**
   * Every flag is false, so Toothpick treats the binding as unscoped rather than keeping one
   * instance.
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
