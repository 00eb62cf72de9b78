/*
 * Builds a BoxStore for Toothpick with no dependencies. The unchanged target scope and the
 * all-false flags mark it unscoped, so every createInstance call hands back a separate store.
 */
package com.obnomex.feature.pairing.domain.tv.store

import toothpick.Factory
import toothpick.Scope

class BoxStore__Factory : Factory<BoxStore> {

	override fun createInstance(scope: Scope): BoxStore {
		return BoxStore()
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
