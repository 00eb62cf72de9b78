/*
 * A Toothpick factory that makes a new DefaultActionBinder with no dependencies, in the scope it
 * is given. Every annotation check answers false, so the binder is neither a singleton nor
 * releasable.
 */
package com.obnomex.tornado.tv.actionbinder

import toothpick.Factory
import toothpick.Scope

class DefaultActionBinder__Factory : Factory<DefaultActionBinder> {
  override fun createInstance(scope: Scope): DefaultActionBinder {
    return DefaultActionBinder()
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
