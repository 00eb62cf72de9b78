/*
 * Builds CommonSquareTemplateFactory instances for Toothpick with the no-argument constructor, and
 * every annotation check returns false, so no scope, singleton or releasable handling applies.
 */
package com.obnomex.tornado.compose.template

import toothpick.Factory
import toothpick.Scope

class CommonSquareTemplateFactory__Factory : Factory<CommonSquareTemplateFactory> {
  override fun createInstance(scope: Scope): CommonSquareTemplateFactory {
    return CommonSquareTemplateFactory()
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Gives back the requesting scope unchanged, because no scope annotation moves the binding
   * elsewhere.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
