/*
 * Supplies Toothpick with a new ConvertLayoutToNavigationRequestUseCase, built from a
 * LayoutCacheConsumer resolved from the requesting scope.
 */
package com.obnomex.component.layout.presentation

import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import toothpick.Factory
import toothpick.Scope

class ConvertLayoutToNavigationRequestUseCase__Factory : Factory<ConvertLayoutToNavigationRequestUseCase> {
  override fun createInstance(scope: Scope): ConvertLayoutToNavigationRequestUseCase {
    // This consumer caches layouts for the EPG and devices-gate requests.
    val param1 = getTargetScope(scope).getInstance(LayoutCacheConsumer::class.java) as LayoutCacheConsumer
    return ConvertLayoutToNavigationRequestUseCase(param1)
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
  /**
   * All flags are false, so no scope, singleton or release behaviour is declared, and each request
   * gets a fresh instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
