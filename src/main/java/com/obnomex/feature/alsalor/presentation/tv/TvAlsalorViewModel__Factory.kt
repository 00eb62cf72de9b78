/*
 * Toothpick factory that builds a fresh TvAlsalorViewModel on each call, resolving all six
 * constructor dependencies from the scope it is given. Each dependency must therefore be
 * resolvable from that scope. No singleton, scope or releasable flag is set, so the factory marks
 * nothing for caching.
 */
package com.obnomex.feature.alsalor.presentation.tv

import com.obnomex.utils.user.store.UserSupplier

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.utils.coroutines.DispatcherProvider

import com.obnomex.feature.alsalor.domain.usecase.CanUserAccessToContentUseCase

import toothpick.Factory
import toothpick.Scope

class TvAlsalorViewModel__Factory : Factory<TvAlsalorViewModel> {

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): TvAlsalorViewModel {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
		val param2 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
		val param3 = targetScope.getInstance(CanUserAccessToContentUseCase::class.java) as CanUserAccessToContentUseCase
		val param4 = targetScope.getInstance(FlashMessageConsumer::class.java) as FlashMessageConsumer
		// The local names do not follow argument order. The strings provider is fetched here and
		// passed fifth, and Config is passed sixth, which matches the constructor's parameter
		// order.
		val param6 = targetScope.getInstance(UpsellTvStringsProvider::class.java) as UpsellTvStringsProvider
		val param5 = targetScope.getInstance(Config::class.java) as Config
		return TvAlsalorViewModel(param1, param2, param3, param4, param6, param5)
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

}
