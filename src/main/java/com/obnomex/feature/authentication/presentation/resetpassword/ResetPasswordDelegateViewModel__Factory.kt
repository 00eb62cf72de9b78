/*
 * Builds a new ResetPasswordDelegateViewModel from the AccountTracker found in the scope it is
 * given. Every annotation query returns false, so no singleton, scope or releasable handling is
 * reported, and getTargetScope passes the scope through unchanged.
 */
package com.obnomex.feature.authentication.presentation.resetpassword

import analytics.account.AccountTracker
import toothpick.Factory
import toothpick.Scope

class ResetPasswordDelegateViewModel__Factory : Factory<ResetPasswordDelegateViewModel> {

	override fun createInstance(scope: Scope): ResetPasswordDelegateViewModel {
		val targetScope = getTargetScope(scope)
		return ResetPasswordDelegateViewModel(
			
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
