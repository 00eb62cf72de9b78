/*
 * Toothpick factory for SingleViewVisibilityTrackerProvider. It looks up the aggregator consumer
 * and the block index provider in the scope it receives and passes them to the internal
 * constructor.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import toothpick.Factory
import toothpick.Scope

public class SingleViewVisibilityTrackerProvider__Factory : Factory<SingleViewVisibilityTrackerProvider> {
  override fun createInstance(scope: Scope): SingleViewVisibilityTrackerProvider {
    val targetScope = getTargetScope(scope)
    // If either lookup returns null, the !! throws before the provider is built.
    return SingleViewVisibilityTrackerProvider(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java)!!,
        targetScope.getInstance(PagedBlockIndexProvider::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Since no flag is set, Toothpick neither binds the result to a scope nor reuses it, so every
   * call creates a new provider.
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
