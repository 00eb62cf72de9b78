/*
 * Toothpick factory for NavigationStore, which has no dependencies; the singleton flag and the
 * root target scope keep one instance in the root scope, so everything injected from there sees
 * the same state.
 */
package com.obnomex.component.layout.data.navigation

import toothpick.Factory
import toothpick.Scope

class NavigationStore__Factory : Factory<NavigationStore> {
  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): NavigationStore {
    return NavigationStore()
  }
}
