/*
 * Toothpick factory for LogoutDialogViewModel: it pulls the use case, tracker, user supplier and
 * resource manager from the requesting scope and passes them in constructor order.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import analytics.account.AccountTracker
import authentication.LogoutUserUseCase
import app.logout.ui.LogoutResourceManager
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class LogoutDialogViewModel__Factory : Factory<LogoutDialogViewModel> {

	override fun createInstance(scope: Scope): LogoutDialogViewModel {
		val targetScope = getTargetScope(scope)
		val param1: LogoutUserUseCase = targetScope.getInstance(LogoutUserUseCase::class.java)
		val param2: AccountTracker = targetScope.getInstance(AccountTracker::class.java)
		val param3: UserSupplier = targetScope.getInstance(UserSupplier::class.java)
		// This is requested by interface, but the view model and ErrorConsumer cast it, so the
		// scope must bind LogoutResourceManager to AndroidLogoutResourceManager.
		val param4: LogoutResourceManager = targetScope.getInstance(LogoutResourceManager::class.java)
		return LogoutDialogViewModel(param1, param2, param3, param4)
	}

	/**
	 * Resolves in the scope it is given, not in a named one.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * All flags are false, so the view model is neither cached nor bound to a scope.
	 */
	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}
}
