/*
 * Creates NoOpPushStateManagerImpl for Toothpick with no dependencies. The factory is internal
 * like its target, so only this module can refer to it.
 */
package com.obnomex.feature.pushnotification.data

import toothpick.Factory
import toothpick.Scope

internal class NoOpPushStateManagerImpl__Factory : Factory<NoOpPushStateManagerImpl> {
  override fun createInstance(scope: Scope): NoOpPushStateManagerImpl {
    return NoOpPushStateManagerImpl()
  }

  /**
   * Returning the given scope keeps the instance in the scope that requested it.
   */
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

  /**
   * False everywhere means no singleton is kept, so each lookup makes a new instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
