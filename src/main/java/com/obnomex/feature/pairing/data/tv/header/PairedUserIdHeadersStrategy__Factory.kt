/*
 * Toothpick factory that builds PairedUserIdHeadersStrategy in the calling scope from three
 * bindings found there. No scope or singleton flag is set, so each instance it creates starts its
 * own state-collecting coroutine in the init block.
 */
package com.obnomex.feature.pairing.data.tv.header

import com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory
import com.obnomex.feature.pairing.domain.tv.store.PairedUserStore
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class PairedUserIdHeadersStrategy__Factory : Factory<PairedUserIdHeadersStrategy> {

	override fun createInstance(scope: Scope): PairedUserIdHeadersStrategy {
		val targetScope = getTargetScope(scope)
		// Arguments are resolved in constructor order: paired user store, token factory, then
		// dispatcher provider.
		return PairedUserIdHeadersStrategy(
			targetScope.getInstance(PairedUserStore::class.java) as PairedUserStore,
			targetScope.getInstance(AuthenticationTokenFactory::class.java) as AuthenticationTokenFactory,
			targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
		)
	}
	override fun getTargetScope(scope: Scope) = scope
	override fun hasReleasableAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun hasScopeAnnotation() = false

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasSingletonAnnotation() = false
	}
