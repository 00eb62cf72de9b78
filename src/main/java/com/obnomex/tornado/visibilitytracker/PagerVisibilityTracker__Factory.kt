/*
 * Toothpick factory that constructs PagerVisibilityTracker directly, resolving its dependencies
 * from the scope it is given.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import toothpick.Factory
import toothpick.Scope

public class PagerVisibilityTracker__Factory : Factory<PagerVisibilityTracker> {
  override fun createInstance(scope: Scope): PagerVisibilityTracker {
    val targetScope = getTargetScope(scope)
    // Argument order must match the constructor: the aggregator consumer first, then the block
    // index provider. The !! throws on a null result.
    return PagerVisibilityTracker(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java)!!,
        targetScope.getInstance(PagedBlockIndexProvider::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * None of the flags are set, so instances are neither scoped nor reused between requests.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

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
