/*
 * Toothpick factory that creates a PagedBlockIndexProvider without any dependencies.
 */
package com.obnomex.component.layout.paging2

import toothpick.Factory
import toothpick.Scope

class PagedBlockIndexProvider__Factory : Factory<PagedBlockIndexProvider> {
  /**
   * Targets the root scope, so the instance is bound there rather than in the requesting child
   * scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }
  override fun createInstance(scope: Scope): PagedBlockIndexProvider {
    return PagedBlockIndexProvider()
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
  /**
   * The scope and singleton flags are true, so the root scope keeps one instance and returns it to
   * every request.
   */
  override fun hasScopeAnnotation(): Boolean {
    return true
  }
  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
