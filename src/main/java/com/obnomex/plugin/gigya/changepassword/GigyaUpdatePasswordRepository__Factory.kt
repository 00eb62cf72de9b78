/*
 * Toothpick factory that builds GigyaUpdatePasswordRepository from a GigyaManager looked up in the
 * scope it receives.
 */
package com.obnomex.plugin.gigya.changepassword

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GigyaUpdatePasswordRepository__Factory : Factory<com.obnomex.plugin.gigya.changepassword.GigyaUpdatePasswordRepository> {
  public override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.changepassword.GigyaUpdatePasswordRepository {
    val targetScope = getTargetScope(scope)
    // Lookup happens in the scope passed in, because getTargetScope below returns its argument
    // unchanged.
    val param1 = targetScope.getInstance(com.obnomex.plugin.gigya.manager.GigyaManager::class.java) as com.obnomex.plugin.gigya.manager.GigyaManager
    return com.obnomex.plugin.gigya.changepassword.GigyaUpdatePasswordRepository(param1)
  }

  /**
   * Keeps the caller's scope rather than moving to a parent or root scope.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every flag returns false, so Toothpick sees no scope, singleton or releasable annotation on
   * the type.
   */
  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
