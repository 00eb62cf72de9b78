/*
 * Creates AndroidGridListVisibilityTracker for Toothpick by pulling both constructor dependencies
 * from the scope it is given. getTargetScope returns that same scope, and every annotation check
 * returns false, so no scope, singleton or releasable handling applies.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import toothpick.Factory
import toothpick.Scope

public class AndroidGridListVisibilityTracker__Factory : Factory<AndroidGridListVisibilityTracker> {
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun createInstance(scope: Scope): AndroidGridListVisibilityTracker {
    val targetScope = getTargetScope(scope)
    // Dependencies are passed in constructor order: the aggregator consumer first, then the block
    // index provider.
    return AndroidGridListVisibilityTracker(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java),
        targetScope.getInstance(PagedBlockIndexProvider::class.java))
  }
}
