/*
 * Toothpick factory that builds an AlsalorConfigResourceProvider by resolving Config from the
 * scope it is given. Every flag returns false and the target scope is the requesting scope itself,
 * so the factory marks nothing for caching and creates a new provider on each call.
 */
package com.obnomex.feature.alsalor.domain.provider.remote

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

class AlsalorConfigResourceProvider__Factory : Factory<AlsalorConfigResourceProvider> {

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	override fun createInstance(scope: Scope): AlsalorConfigResourceProvider {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(Config::class.java) as Config
		return AlsalorConfigResourceProvider(param1)
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return false
	}

}
