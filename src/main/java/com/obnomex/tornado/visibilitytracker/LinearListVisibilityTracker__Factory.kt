/*
 * Toothpick factory that creates a LinearListVisibilityTracker by pulling its two dependencies
 * from the scope passed in.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import toothpick.Factory
import toothpick.Scope

public class LinearListVisibilityTracker__Factory : Factory<LinearListVisibilityTracker> {
  override fun createInstance(scope: Scope): LinearListVisibilityTracker {
    val targetScope = getTargetScope(scope)
    // Dependencies are resolved in constructor order, and !! throws if either lookup yields null.
    return LinearListVisibilityTracker(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java)!!,
        targetScope.getInstance(PagedBlockIndexProvider::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    // The caller's own scope is used unchanged, so the dependencies come from wherever that scope
    // and its parents provide them.
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * The false flags mean no caching: every request produces a fresh tracker.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
