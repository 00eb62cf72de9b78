/*
 * Toothpick factory for ComputeUpgradeReplacementModeUseCase. The class takes no constructor
 * parameters, so createInstance builds it without touching the scope.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import toothpick.Factory
import toothpick.Scope

class ComputeUpgradeReplacementModeUseCase__Factory : Factory<ComputeUpgradeReplacementModeUseCase> {

	override fun createInstance(scope: Scope): ComputeUpgradeReplacementModeUseCase {
		return ComputeUpgradeReplacementModeUseCase()
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * All five annotation queries answer false, so the factory reports no scope, singleton or
	 * releasable binding.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
