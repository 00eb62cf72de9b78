/*
 * Toothpick factory that builds LocalExplicitDeviceConsentRepositoryImpl on top of a
 * LocalExplicitDeviceConsentDataSource that the scope resolves.
 */
package com.obnomex.feature.consent.device.data.disk

import toothpick.Factory
import toothpick.Scope

internal class LocalExplicitDeviceConsentRepositoryImpl__Factory : Factory<LocalExplicitDeviceConsentRepositoryImpl> {

	override fun createInstance(scope: Scope): LocalExplicitDeviceConsentRepositoryImpl {
		val targetScope = getTargetScope(scope)
		// Resolving the repository therefore also resolves a data source, and the dependency chain
		// runs repository, data source, Context.
		return LocalExplicitDeviceConsentRepositoryImpl(targetScope.getInstance(LocalExplicitDeviceConsentDataSource::class.java))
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
