/*
 * Lets Toothpick create AndroidEmptyPagedListFactory, which needs nothing from the scope.
 */
package com.obnomex.component.layout.paging2

import toothpick.Factory
import toothpick.Scope

internal class AndroidEmptyPagedListFactory__Factory : Factory<AndroidEmptyPagedListFactory> {
  override fun createInstance(scope: Scope): AndroidEmptyPagedListFactory {
    // Every call returns a new instance.
    return AndroidEmptyPagedListFactory()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These flags stay false, so Toothpick neither scopes nor keeps what this factory returns.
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
