/*
 * Toothpick factory that builds LayoutCacheRepository with no dependencies. It binds the
 * repository to the root scope as a singleton, so every scope that resolves it shares the one
 * instance and its cache.
 */
package com.obnomex.component.layout.data.cache

import toothpick.Factory
import toothpick.Scope

public class LayoutCacheRepository__Factory : Factory<LayoutCacheRepository> {
  /**
   * The root scope is chosen whatever scope makes the request.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): LayoutCacheRepository = LayoutCacheRepository(
      )

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = true
}
