/*
 * Toothpick factory for NoOpNielsenTaggingPlan that needs no dependencies. It flags the class as
 * singleton and scoped.
 */
package com.obnomex.player.reporter.nielsen

import toothpick.Factory
import toothpick.Scope

class NoOpNielsenTaggingPlan__Factory : Factory<NoOpNielsenTaggingPlan> {

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun getTargetScope(scope: Scope): Scope {
		// Binds to the root scope, so every child scope resolves to the instance kept there.
		return scope.rootScope
	}

	override fun createInstance(scope: Scope): NoOpNielsenTaggingPlan {
		return NoOpNielsenTaggingPlan()
	}

	override fun hasSingletonAnnotation(): Boolean {
		return true
	}

	override fun hasScopeAnnotation(): Boolean {
		return true
	}

}
