/*
 * Toothpick factory that builds MockIxviZoServerImpl through its no-argument constructor, so the
 * scope passed in is never read for dependencies.
 */
package com.obnomex.feature.consent.account.data.api

import toothpick.Factory
import toothpick.Scope

class MockIxviZoServerImpl__Factory : Factory<MockIxviZoServerImpl> {
  override fun createInstance(scope: Scope): MockIxviZoServerImpl {
    return MockIxviZoServerImpl()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false: Toothpick holds no singleton, and each lookup through this factory builds
   * a new instance.
   */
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
