/*
 * Toothpick factory that calls the no-argument constructor directly, resolving nothing from the
 * scope; it keeps the given scope as target and declares no scope, singleton or releasable
 * annotation, so each createInstance call returns a new instance.
 */
package com.obnomex.shared.common.feature.layout

import toothpick.Factory
import toothpick.Scope

class NoOpHandleBackgroundActionsUseCase__Factory : Factory<NoOpHandleBackgroundActionsUseCase> {
  public override fun createInstance(scope: Scope): NoOpHandleBackgroundActionsUseCase {
    return NoOpHandleBackgroundActionsUseCase()
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
