/*
 * Builds a DefaultSubscribableOfferPolicy for Toothpick with no dependencies, in the scope it is
 * asked from. Every annotation flag reports false, so the instance is not tied to a scope or kept
 * as a singleton.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import toothpick.Factory
import toothpick.Scope

class DefaultSubscribableOfferPolicy__Factory : Factory<DefaultSubscribableOfferPolicy> {

	override fun createInstance(scope: Scope): DefaultSubscribableOfferPolicy {
		return DefaultSubscribableOfferPolicy(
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
