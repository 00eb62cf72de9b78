/*
 * Toothpick factory that builds TvOnBoardingNavigator with its no-argument constructor in the
 * calling scope. It reports no scope, singleton or releasable annotation, so the instance is not
 * tied to any scope.
 */
package com.obnomex.feature.onboarding.presentation.tv

import toothpick.Factory
import toothpick.Scope

class TvOnBoardingNavigator__Factory : Factory<TvOnBoardingNavigator> {

	override fun createInstance(scope: Scope): TvOnBoardingNavigator {
		return TvOnBoardingNavigator()
	}
	override fun getTargetScope(scope: Scope) = scope
	override fun hasReleasableAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasSingletonAnnotation() = false
	}
