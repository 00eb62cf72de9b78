/*
 * Lets Toothpick create IconsProviderImpl through its no-argument constructor.
 */
package com.obnomex.component.layout.presentation.binder

import toothpick.Factory
import toothpick.Scope

internal class IconsProviderImpl__Factory : Factory<IconsProviderImpl> {
  override fun createInstance(scope: Scope): IconsProviderImpl {
    // The scope is unused, and every call returns a new instance.
    return IconsProviderImpl()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All the flags are false, so Toothpick keeps no instance for later requests.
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
