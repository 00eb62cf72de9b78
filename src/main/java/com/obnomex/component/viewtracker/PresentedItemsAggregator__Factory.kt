/*
 * Builds PresentedItemsAggregator with no arguments in the root scope and flags it as a scoped
 * singleton, so Toothpick hands every injecting scope the same aggregator and the same collected
 * maps.
 */
package com.obnomex.component.viewtracker

import toothpick.Factory
import toothpick.Scope

class PresentedItemsAggregator__Factory : Factory<PresentedItemsAggregator> {
  override fun createInstance(scope: Scope): PresentedItemsAggregator {
    return PresentedItemsAggregator()
  }
  override fun getTargetScope(scope: Scope): Scope {
    // The root scope outlives child scopes, so the aggregator is not released when a screen's
    // scope closes.
    return scope.getRootScope()
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return true
  }
  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
