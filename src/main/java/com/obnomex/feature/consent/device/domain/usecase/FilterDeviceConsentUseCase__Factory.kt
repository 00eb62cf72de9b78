/*
 * Toothpick factory for FilterDeviceConsentUseCase, which it builds with the
 * GetSupportedDeviceConsentUseCase found in the target scope.
 */
package com.obnomex.feature.consent.device.domain.usecase

import toothpick.Factory
import toothpick.Scope

internal class FilterDeviceConsentUseCase__Factory : Factory<FilterDeviceConsentUseCase> {

	override fun createInstance(scope: Scope): FilterDeviceConsentUseCase {
		val targetScope = getTargetScope(scope)
		// That use case in turn needs a Context, so the whole chain resolves only where a Context
		// is bound.
		return FilterDeviceConsentUseCase(targetScope.getInstance(GetSupportedDeviceConsentUseCase::class.java))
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
