/*
 * Supplies Toothpick with a new GetOffersWithStoreInfoUseCase, taking its
 * OfferWithStoreInfoRepository from the scope it is called with. Every annotation flag is false,
 * so no scoping or singleton caching applies.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import offerrepository.OfferWithStoreInfoRepository
import toothpick.Factory
import toothpick.Scope

class GetOffersWithStoreInfoUseCase__Factory : Factory<GetOffersWithStoreInfoUseCase> {

	override fun createInstance(scope: Scope): GetOffersWithStoreInfoUseCase {
		val targetScope = getTargetScope(scope)
		// The cast throws ClassCastException if the scope returns an object of another type.
		val param1 = targetScope.getInstance(OfferWithStoreInfoRepository::class.java) as OfferWithStoreInfoRepository
		return GetOffersWithStoreInfoUseCase(
			param1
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
