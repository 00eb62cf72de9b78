/*
 * Builds a GetEmptyOffersPageModeConfigUseCase for Toothpick, fetching its Config from the
 * requesting scope. With all annotation flags false, the result is neither scoped nor a singleton.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class GetEmptyOffersPageModeConfigUseCase__Factory : Factory<GetEmptyOffersPageModeConfigUseCase> {

	override fun createInstance(scope: Scope): GetEmptyOffersPageModeConfigUseCase {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(Config::class.java) as Config
		return GetEmptyOffersPageModeConfigUseCase(
			param1
			)
	}

	/**
	 * Returning the given scope unchanged means createInstance looks up dependencies where the
	 * request came from.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
