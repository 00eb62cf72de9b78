/*
 * Toothpick factory for GigyaEmailLoginRepository that looks up a GigyaManager in the scope passed
 * in and constructs the repository with it.
 */
package com.obnomex.plugin.gigya.login

import com.obnomex.plugin.gigya.manager.GigyaManager
import toothpick.Factory
import toothpick.Scope

class GigyaEmailLoginRepository__Factory : Factory<GigyaEmailLoginRepository> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaEmailLoginRepository {
    val targetScope = getTargetScope(scope)
    // This is the only dependency, and because getTargetScope returns its argument, the lookup
    // starts from the caller's scope.
    val param1 = targetScope.getInstance(GigyaManager::class.java)
    return GigyaEmailLoginRepository(
     gigyaManager = param1
    )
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

  /**
   * No scope or singleton annotation is declared, so each request builds a fresh repository.
   */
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
