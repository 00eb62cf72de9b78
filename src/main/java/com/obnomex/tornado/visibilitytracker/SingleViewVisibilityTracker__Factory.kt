/*
 * Toothpick factory that constructs SingleViewVisibilityTracker straight from the requesting
 * scope's bindings.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import toothpick.Factory
import toothpick.Scope

public class SingleViewVisibilityTracker__Factory : Factory<SingleViewVisibilityTracker> {
  override fun createInstance(scope: Scope): SingleViewVisibilityTracker {
    val targetScope = getTargetScope(scope)
    // The !! forces each dependency to be non-null, so resolution failures surface here.
    return SingleViewVisibilityTracker(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java)!!,
        targetScope.getInstance(PagedBlockIndexProvider::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags are false, so each createInstance call returns a new tracker with its own view and
   * item state.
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
