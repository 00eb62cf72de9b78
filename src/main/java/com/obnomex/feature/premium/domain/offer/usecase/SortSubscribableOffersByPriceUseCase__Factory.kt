/*
 * Toothpick factory for SortSubscribableOffersByPriceUseCase. The class has no constructor
 * parameters, so createInstance never reads the scope and calls the empty constructor.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import toothpick.Factory
import toothpick.Scope

class SortSubscribableOffersByPriceUseCase__Factory : Factory<SortSubscribableOffersByPriceUseCase> {

	override fun createInstance(scope: Scope): SortSubscribableOffersByPriceUseCase {
		return SortSubscribableOffersByPriceUseCase()
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * This and the four queries below all answer false, so the factory reports no scope, singleton
	 * or releasable binding.
	 */
	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
