/*
 * Toothpick factory that builds the leanback grid tracker provider by resolving the
 * presented-items aggregator consumer and the paged block index provider from a scope.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import toothpick.Factory
import toothpick.Scope

class LeanbackGridListVisibilityTrackerProvider__Factory : Factory<LeanbackGridListVisibilityTrackerProvider> {

	override fun createInstance(scope: Scope): LeanbackGridListVisibilityTrackerProvider {
		// Dependencies are resolved from the scope passed in, because getTargetScope returns it
		// unchanged.
		val targetScope = getTargetScope(scope)
		return LeanbackGridListVisibilityTrackerProvider(
			targetScope.getInstance(
				PresentedItemsAggregatorConsumer::class.java
			),
			targetScope.getInstance(
				PagedBlockIndexProvider::class.java
			)
		)
	}

	/**
	 * All five annotation checks report false, so Toothpick sees no scope, singleton or releasable
	 * annotation on this class.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope
}
