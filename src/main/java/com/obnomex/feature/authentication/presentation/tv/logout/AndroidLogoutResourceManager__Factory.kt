/*
 * Toothpick factory that builds AndroidLogoutResourceManager from the Context bound in the
 * requesting scope, with no scoping or singleton caching.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidLogoutResourceManager__Factory : Factory<AndroidLogoutResourceManager> {

	override fun createInstance(scope: Scope): AndroidLogoutResourceManager {
		// Context is looked up in the requesting scope or its parents.
		val targetScope = getTargetScope(scope)
		val param1: Context = targetScope.getInstance(Context::class.java)
		return AndroidLogoutResourceManager(param1)
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * Every flag is false, so the instance is neither cached nor tied to a scope.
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
