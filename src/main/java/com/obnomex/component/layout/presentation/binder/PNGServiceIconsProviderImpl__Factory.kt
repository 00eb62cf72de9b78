/*
 * Builds the PNG icon provider for Toothpick, fetching its DispatcherProvider and BundleConfig
 * from the root scope and passing them to the constructor.
 */
package com.obnomex.component.layout.presentation.binder

import injection.BundleConfig
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for PNGServiceIconsProviderImpl to inject dependencies in the constructor.
 */
internal class PNGServiceIconsProviderImpl__Factory : Factory<PNGServiceIconsProviderImpl> {
	override fun createInstance(scope: Scope): PNGServiceIconsProviderImpl {
		val targetScope = getTargetScope(scope)
		val dispatcherProvider = targetScope.getInstance(DispatcherProvider::class.java)
		val bundleConfig = targetScope.getInstance(BundleConfig::class.java)
		return PNGServiceIconsProviderImpl(dispatcherProvider, bundleConfig)
	}

	/**
	 * Resolving in the root scope, together with the singleton flag below, keeps the instance at
	 * the root and not in the scope that requested it.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope.getRootScope()
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasScopeAnnotation(): Boolean {
		return true
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return true
	}
}
