/*
 * Toothpick factory, internal to the module, that builds LocalExplicitDeviceConsentDataSource from
 * the Context in the target scope.
 */
package com.obnomex.feature.consent.device.data.disk

import android.content.Context
import toothpick.Factory
import toothpick.Scope

internal class LocalExplicitDeviceConsentDataSource__Factory : Factory<LocalExplicitDeviceConsentDataSource> {

	override fun createInstance(scope: Scope): LocalExplicitDeviceConsentDataSource {
		// getTargetScope returns the scope it is given, so the Context comes from the requesting
		// scope or one of its parents.
		val targetScope = getTargetScope(scope)
		return LocalExplicitDeviceConsentDataSource(targetScope.getInstance(Context::class.java))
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
