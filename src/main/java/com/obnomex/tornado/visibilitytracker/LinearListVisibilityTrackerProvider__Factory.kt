/*
 * Toothpick factory that builds a LinearListVisibilityTrackerProvider from the scope it is asked
 * from. It looks up a PresentedItemsAggregatorConsumer and a PagedBlockIndexProvider there and
 * passes them in constructor order.
 */
package com.obnomex.tornado.visibilitytracker

import app.analytics.presented.PresentedItemsAggregatorConsumer
import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import toothpick.Factory
import toothpick.Scope

public class LinearListVisibilityTrackerProvider__Factory : Factory<LinearListVisibilityTrackerProvider> {
  override fun createInstance(scope: Scope): LinearListVisibilityTrackerProvider {
    val targetScope = getTargetScope(scope)
    // The !! makes a null lookup fail here with a NullPointerException rather than inside the
    // constructor.
    return LinearListVisibilityTrackerProvider(targetScope.getInstance(PresentedItemsAggregatorConsumer::class.java)!!,
        targetScope.getInstance(PagedBlockIndexProvider::class.java)!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every flag false, the result is not bound to a scope or kept as a singleton, so each
   * createInstance call builds a new instance.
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
