/*
 * Toothpick factory for DefaultDaiResourceCreator, which has no dependencies to resolve; the flags
 * below all report no singleton, scope or releasable annotation.
 */
package com.obnomex.feature.player.domain.dai

import toothpick.Factory
import toothpick.Scope

class DefaultDaiResourceCreator__Factory : Factory<DefaultDaiResourceCreator> {
  override fun createInstance(scope: Scope): DefaultDaiResourceCreator {
    return DefaultDaiResourceCreator()
  }

  /**
   * Returns the requesting scope as is, since the type declares no scope annotation to send it
   * elsewhere.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
