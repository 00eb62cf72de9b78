/*
 * Lets Toothpick create NoLoadedAppDestinationPlugin, which needs nothing from the scope.
 */
package com.obnomex.component.navigation.presentation

import toothpick.Factory
import toothpick.Scope

class NoLoadedAppDestinationPlugin__Factory : Factory<NoLoadedAppDestinationPlugin> {
  override fun createInstance(scope: Scope): NoLoadedAppDestinationPlugin {
    // Every call returns a new instance.
    return NoLoadedAppDestinationPlugin()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags are false, so Toothpick neither scopes nor keeps the plugin.
   */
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
