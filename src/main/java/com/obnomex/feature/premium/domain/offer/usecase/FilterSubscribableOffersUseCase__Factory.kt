/*
 * Creates a FilterSubscribableOffersUseCase for Toothpick by pulling its clock repository and
 * offer policy from the scope it is given. Every annotation flag reports false, so no scoping or
 * singleton caching applies.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import app.premium.offers2.SubscribableOfferPolicy
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.time.clock.ClockRepository

class FilterSubscribableOffersUseCase__Factory : Factory<FilterSubscribableOffersUseCase> {

	override fun createInstance(scope: Scope): FilterSubscribableOffersUseCase {
		// Dependencies are resolved from the same scope that was passed in, because getTargetScope
		// returns it unchanged.
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(ClockRepository::class.java) as ClockRepository
		val param2 = targetScope.getInstance(SubscribableOfferPolicy::class.java) as SubscribableOfferPolicy
		return FilterSubscribableOffersUseCase(
			param1,
			param2
			)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
