/*
 * Lets Toothpick build DefaultDaiPluginFactory with its no-argument constructor; with every has*
 * flag false, no instance is cached or bound to an annotated scope.
 */
package com.obnomex.feature.player.domain.dai

import toothpick.Factory
import toothpick.Scope

class DefaultDaiPluginFactory__Factory : Factory<DefaultDaiPluginFactory> {
  /**
   * The scope goes unused, so each request returns a new, independent object.
   */
  override fun createInstance(scope: Scope): DefaultDaiPluginFactory {
    return DefaultDaiPluginFactory()
  }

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
