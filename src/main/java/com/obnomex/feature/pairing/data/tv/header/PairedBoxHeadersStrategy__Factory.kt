/*
 * Toothpick factory that builds PairedBoxHeadersStrategy in the calling scope and takes its
 * BoxStoreSupplier from that same scope. Every annotation flag is false, so the strategy is not
 * held as a scoped or singleton instance.
 */
package com.obnomex.feature.pairing.data.tv.header

import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
import toothpick.Factory
import toothpick.Scope

class PairedBoxHeadersStrategy__Factory : Factory<PairedBoxHeadersStrategy> {

	override fun createInstance(scope: Scope): PairedBoxHeadersStrategy {
		val targetScope = getTargetScope(scope)
		return PairedBoxHeadersStrategy(
			targetScope.getInstance(BoxStoreSupplier::class.java) as BoxStoreSupplier
		)
	}
	override fun getTargetScope(scope: Scope) = scope
	override fun hasReleasableAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasSingletonAnnotation() = false
	}
