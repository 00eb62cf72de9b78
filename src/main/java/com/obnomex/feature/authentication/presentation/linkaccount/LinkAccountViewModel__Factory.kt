/*
 * Builds LinkAccountViewModel for Toothpick by fetching its four dependencies from the caller's
 * scope and passing them to the constructor.
 */
package com.obnomex.feature.authentication.presentation.linkaccount

import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.linkaccount.LinkAccountResourcesProvider
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import toothpick.Factory
import toothpick.Scope

class LinkAccountViewModel__Factory : Factory<LinkAccountViewModel> {

	@Suppress("DEPRECATION")
	override fun createInstance(scope: Scope): LinkAccountViewModel {
		// getTargetScope returns the given scope unchanged, so every dependency is looked up in
		// the scope the factory was called with.
		val targetScope = getTargetScope(scope)
		// The params follow constructor order; swapping constructor parameters without updating
		// these lines breaks the build.
		val param1 = targetScope.getInstance(SubmitLinkAccountUseCase::class.java)
		val param2 = targetScope.getInstance(GetAccountNextStepUseCase::class.java)
		val param3 = targetScope.getInstance(LinkAccountResourcesProvider::class.java)
		val param4 = targetScope.getInstance(FlashMessageConsumer::class.java)
		return LinkAccountViewModel(
				param1,
				param2,
				param3,
				param4)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Every annotation flag returns false, so Toothpick treats the view model as unscoped.
	 */
	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

}
