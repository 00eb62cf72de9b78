/*
 * Lets Toothpick create BlockBinderImpl, which needs nothing from the scope.
 */
package com.obnomex.component.layout.presentation.binder

import toothpick.Factory
import toothpick.Scope

internal class BlockBinderImpl__Factory : Factory<BlockBinderImpl> {
  override fun createInstance(scope: Scope): BlockBinderImpl {
    // Every call returns a fresh BlockBinderImpl.
    return BlockBinderImpl()
  }

  /**
   * This and the other flags are false, so Toothpick caches no instance.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
