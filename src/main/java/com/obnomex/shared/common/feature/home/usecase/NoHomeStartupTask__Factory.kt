/*
 * Toothpick factory that builds NoHomeStartupTask directly, with no scope lookups, since the
 * constructor takes no arguments. Every flag is false, so the binding is unscoped and resolved in
 * the caller's scope.
 */
package com.obnomex.shared.common.feature.home.usecase

import toothpick.Factory
import toothpick.Scope

class NoHomeStartupTask__Factory : Factory<NoHomeStartupTask> {
  override fun createInstance(scope: Scope): NoHomeStartupTask {
    return NoHomeStartupTask()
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
