/*
 * Toothpick factory that builds the leanback grid tracker directly, resolving the aggregator
 * consumer and block index provider in order from a scope.
 */
package com.obnomex.tornado.visibilitytracker

import com.obnomex.component.layout.paging2.PagedBlockIndexProvider
import app.analytics.presented.PresentedItemsAggregatorConsumer
import toothpick.Factory
import toothpick.Scope

class LeanbackGridListVisibilityTracker__Factory : Factory<LeanbackGridListVisibilityTracker> {

	override fun createInstance(scope: Scope): LeanbackGridListVisibilityTracker {
		val targetScope = getTargetScope(scope)
		return LeanbackGridListVisibilityTracker(
			targetScope.getInstance(
				PresentedItemsAggregatorConsumer::class.java
			),
			targetScope.getInstance(
				PagedBlockIndexProvider::class.java
			)
		)
	}

	/**
	 * No scope, singleton or releasable annotation is reported, and getTargetScope keeps the
	 * caller's scope for resolution.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation(): Boolean = false

	override fun hasProvidesReleasableAnnotation(): Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

	override fun getTargetScope(scope: Scope): Scope = scope
}
