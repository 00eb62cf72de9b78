/*
 * Builds a RegisterViewModel for Toothpick by looking up each of its six constructor dependencies
 * in the scope it is given and casting each result to its type. Every call to createInstance
 * creates a new view model. None of the singleton, scope or releasable flags are set, so the
 * factory asks for no caching or scoping.
 */
package com.obnomex.feature.authentication.presentation.register

import analytics.account.AccountTracker
import com.obnomex.component.flashmessage.FlashMessageConsumer
import auth.register.RegisterResourceProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import toothpick.Factory
import toothpick.Scope

class RegisterViewModel__Factory : Factory<RegisterViewModel> {

	override fun createInstance(scope: Scope): RegisterViewModel {
		val targetScope = getTargetScope(scope)
		return RegisterViewModel(
			
			targetScope.getInstance(SubmitSocialLoginUseCase::class.java) as SubmitSocialLoginUseCase,
			targetScope.getInstance(GetAccountNextStepUseCase::class.java) as GetAccountNextStepUseCase,
			targetScope.getInstance(AccountTracker::class.java) as AccountTracker,
			targetScope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator,
			targetScope.getInstance(RegisterResourceProvider::class.java) as RegisterResourceProvider,
			targetScope.getInstance(FlashMessageConsumer::class.java) as FlashMessageConsumer
		)
	}

	/**
	 * Returns the scope unchanged, so the lookups use the injection scope itself.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

}
