/*
 * Builds EmailValidationHelpViewModel for Toothpick: createInstance asks the scope from
 * getTargetScope, which is the caller's own scope, for an EmailValidationView and passes it to the
 * constructor.
 */
package com.obnomex.feature.authentication.presentation.emailvalidationhelp

import app.account.emailvalidation.EmailValidationView
import toothpick.Factory
import toothpick.Scope

class EmailValidationHelpViewModel__Factory : Factory<EmailValidationHelpViewModel> {

	@Suppress("DEPRECATION")
	override fun createInstance(scope: Scope): EmailValidationHelpViewModel {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(EmailValidationView::class.java)
		return EmailValidationHelpViewModel(
				param1)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * These flags all return false, so Toothpick treats the view model as unscoped, with no
	 * singleton or releasable binding.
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
