/*
 * Toothpick factory that builds GetDefaultDeviceConsentUseCase through its no-argument
 * constructor; the scope supplies nothing.
 */
package com.obnomex.feature.consent.device.domain.usecase

import toothpick.Factory
import toothpick.Scope

class GetDefaultDeviceConsentUseCase__Factory : Factory<GetDefaultDeviceConsentUseCase> {

	override fun createInstance(scope: Scope): GetDefaultDeviceConsentUseCase {
		return GetDefaultDeviceConsentUseCase()
	}

	/**
	 * Returns the scope unchanged, as nothing marks the use case for a particular scope.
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
