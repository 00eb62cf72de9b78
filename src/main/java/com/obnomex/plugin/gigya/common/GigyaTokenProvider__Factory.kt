/*
 * Toothpick factory that constructs GigyaTokenProvider directly; it needs nothing from the scope.
 */
package com.obnomex.plugin.gigya.common

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GigyaTokenProvider__Factory : Factory<com.obnomex.plugin.gigya.common.GigyaTokenProvider> {
  public override fun createInstance(scope: Scope): com.obnomex.plugin.gigya.common.GigyaTokenProvider {
    // No lookup happens, since the constructor takes no arguments.
    return com.obnomex.plugin.gigya.common.GigyaTokenProvider()
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags return false, reporting no scope, singleton or releasable annotation, and the target
   * scope stays the one passed in.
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
