/*
 * Builds a PairedUserListStore for Toothpick, which needs no dependencies. As the target scope is
 * the calling one and every flag is false, this factory caches nothing itself, so separate calls
 * give separate stores.
 */
package com.obnomex.feature.pairing.domain.tv.store

import toothpick.Factory
import toothpick.Scope

class PairedUserListStore__Factory : Factory<PairedUserListStore> {

	override fun createInstance(scope: Scope): PairedUserListStore {
		return PairedUserListStore()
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
