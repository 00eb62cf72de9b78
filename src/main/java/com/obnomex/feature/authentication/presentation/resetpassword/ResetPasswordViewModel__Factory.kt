/*
 * Creates a ResetPasswordViewModel on each call, resolving its only dependency, the
 * AccountTracker, from the given scope. All five annotation flags are false and the target scope
 * is the one passed in, so Toothpick keeps no instance for reuse.
 */
package com.obnomex.feature.authentication.presentation.resetpassword

import analytics.account.AccountTracker
import toothpick.Factory
import toothpick.Scope

class ResetPasswordViewModel__Factory : Factory<ResetPasswordViewModel> {

	override fun createInstance(scope: Scope): ResetPasswordViewModel {
		val targetScope = getTargetScope(scope)
		return ResetPasswordViewModel(
			
			targetScope.getInstance(AccountTracker::class.java) as AccountTracker
		)
	}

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
