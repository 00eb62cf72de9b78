/*
 * Toothpick factory that builds a new CustomMediaSourceFactory on each call from a Context, a
 * CustomDashManifestParser and an AdMediaSourceFactory taken from the given scope. Every
 * annotation check returns false, so nothing marks the result as singleton or scoped.
 */
package com.obnomex.plugin.exoplayer.player

import toothpick.Factory
import toothpick.Scope

class CustomMediaSourceFactory__Factory : Factory<CustomMediaSourceFactory> {

	override fun createInstance(scope: Scope): CustomMediaSourceFactory {
		val targetScope = getTargetScope(scope)
		val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
		// The parser resolved here is the one that every DASH factory built by the new instance
		// will use.
		val param2 = targetScope.getInstance(com.obnomex.plugin.exoplayer.player.CustomDashManifestParser::class.java) as com.obnomex.plugin.exoplayer.player.CustomDashManifestParser
		val param3 = targetScope.getInstance(com.obnomex.plugin.exoplayer.ad.AdMediaSourceFactory::class.java) as com.obnomex.plugin.exoplayer.ad.AdMediaSourceFactory
		return CustomMediaSourceFactory(param1, param2, param3)
	}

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
