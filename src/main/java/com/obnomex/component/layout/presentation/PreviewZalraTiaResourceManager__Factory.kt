/*
 * Lets Toothpick create PreviewZalraTiaResourceManager through its no-argument constructor,
 * ignoring the scope.
 */
package com.obnomex.component.layout.presentation

import toothpick.Factory
import toothpick.Scope

class PreviewZalraTiaResourceManager__Factory : Factory<PreviewZalraTiaResourceManager> {
  override fun createInstance(scope: Scope): PreviewZalraTiaResourceManager {
    // Nothing is taken from the scope, and every call returns a new instance.
    return PreviewZalraTiaResourceManager()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With these flags false, Toothpick neither scopes nor keeps the instance.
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
