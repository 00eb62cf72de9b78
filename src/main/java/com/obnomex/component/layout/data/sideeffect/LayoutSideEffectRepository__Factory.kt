/*
 * Toothpick factory for LayoutSideEffectRepository; it needs no dependencies and is a singleton in
 * the root scope, so every injection resolved from that root shares one subject and emitters reach
 * listeners.
 */
package com.obnomex.component.layout.data.sideeffect

import toothpick.Factory
import toothpick.Scope

class LayoutSideEffectRepository__Factory : Factory<LayoutSideEffectRepository> {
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

  override fun createInstance(scope: Scope): LayoutSideEffectRepository {
    return LayoutSideEffectRepository()
  }
}
