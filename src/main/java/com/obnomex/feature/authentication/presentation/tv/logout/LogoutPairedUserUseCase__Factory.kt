/*
 * Toothpick factory that creates LogoutPairedUserUseCase from the PairedUserRepository found in
 * the requesting scope, without scoping or caching.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import toothpick.Factory
import toothpick.Scope

class LogoutPairedUserUseCase__Factory : Factory<LogoutPairedUserUseCase> {

	override fun createInstance(scope: Scope): LogoutPairedUserUseCase {
		val targetScope = getTargetScope(scope)
		// The scope or one of its parents must bind PairedUserRepository.
		val param1: PairedUserRepository = targetScope.getInstance(PairedUserRepository::class.java)
		return LogoutPairedUserUseCase(param1)
	}

	/**
	 * Returns the given scope unchanged, because no scope annotation redirects the lookup.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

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
