/*
 * Toothpick factory that builds AndroidLandingResourceProvider. createInstance resolves a Context
 * from the scope given by getTargetScope and passes it to the constructor. Every annotation flag
 * returns false, so the provider is not bound as a scoped singleton.
 */
package com.obnomex.feature.landing.presentation.tv

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidLandingResourceProvider__Factory : Factory<AndroidLandingResourceProvider> {

	/**
	 * Returns the caller's scope unchanged, so Context is looked up in the requesting scope.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
}

	override fun createInstance(scope: Scope): AndroidLandingResourceProvider {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(Context::class.java) as Context
		return AndroidLandingResourceProvider(param1)
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return  false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return  false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return  false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return  false
	}

}
