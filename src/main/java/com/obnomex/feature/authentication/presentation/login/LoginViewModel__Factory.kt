/*
 * Builds LoginViewModel for Toothpick: createInstance fetches the five constructor dependencies
 * from the caller's scope, in constructor order, and passes them straight through.
 */
package com.obnomex.feature.authentication.presentation.login

import analytics.account.AccountTracker
import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.feature.authentication.domain.common.usecase.GetAccountNextStepUseCase
import com.obnomex.feature.authentication.domain.login.LoginResourceProvider
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import toothpick.Factory
import toothpick.Scope

class LoginViewModel__Factory : Factory<LoginViewModel> {

	@Suppress("DEPRECATION")
	override fun createInstance(scope: Scope): LoginViewModel {
		// The target scope is the given scope itself, so every lookup happens in the scope the
		// factory was called with.
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(SubmitSocialLoginUseCase::class.java)
		val param2 = targetScope.getInstance(GetAccountNextStepUseCase::class.java)
		val param3 = targetScope.getInstance(AccountTracker::class.java)
		val param4 = targetScope.getInstance(LoginResourceProvider::class.java)
		// The flash-message consumer comes last, matching its place in the constructor;
		// LoginViewModel uses it to show each ShowMessage as an error flash message.
		val param5 = targetScope.getInstance(FlashMessageConsumer::class.java)
		return LoginViewModel(
				param1,
				param2,
				param3,
				param4,
				param5)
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
