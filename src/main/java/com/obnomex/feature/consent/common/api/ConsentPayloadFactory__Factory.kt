/*
 * Toothpick factory that creates ConsentPayloadFactory through its no-argument constructor,
 * reading nothing from the scope.
 */
package com.obnomex.feature.consent.common.api

import toothpick.Factory
import toothpick.Scope

class ConsentPayloadFactory__Factory : Factory<ConsentPayloadFactory> {

	override fun createInstance(scope: Scope): ConsentPayloadFactory {
		return ConsentPayloadFactory()
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasScopeAnnotation(): Boolean = false

	/**
	 * No singleton flag is set, so every lookup through this factory gets a fresh
	 * ConsentPayloadFactory.
	 */
	override fun hasProvidesSingletonAnnotation() : Boolean = false

	override fun hasProvidesReleasableAnnotation() : Boolean = false

	override fun hasSingletonAnnotation(): Boolean = false

	override fun hasReleasableAnnotation(): Boolean = false

}
