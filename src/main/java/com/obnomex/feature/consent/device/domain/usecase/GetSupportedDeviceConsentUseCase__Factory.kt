/*
 * Toothpick factory, internal to the module, that builds GetSupportedDeviceConsentUseCase from the
 * Context bound in the target scope.
 */
package com.obnomex.feature.consent.device.domain.usecase

import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class GetSupportedDeviceConsentUseCase__Factory : Factory<GetSupportedDeviceConsentUseCase> {

	override fun createInstance(scope: Scope): GetSupportedDeviceConsentUseCase {
		val targetScope = getTargetScope(scope)
		return GetSupportedDeviceConsentUseCase(targetScope.getInstance(Context::class.java))
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean = false

	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	/**
	 * No singleton flag is set, so each lookup through this factory makes a new use case.
	 */
	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
