/*
 * Toothpick factory that builds GlobalNielsenAppSdkFactory through its no-argument constructor, so
 * it needs nothing from the scope.
 */
package com.obnomex.player.reporter.nielsen

import toothpick.Factory
import toothpick.Scope

class GlobalNielsenAppSdkFactory__Factory : Factory<GlobalNielsenAppSdkFactory> {

  /**
   * Every annotation flag is false, so the injector treats the type as unscoped.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GlobalNielsenAppSdkFactory {
    return GlobalNielsenAppSdkFactory()
  }

  /**
   * Returns the given scope unchanged because the type is not bound to a particular scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

}
