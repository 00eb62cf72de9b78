/*
 * Toothpick factory that builds a new CustomDashManifestParser on each call, taking its
 * PlayerConfig from the given scope. Every annotation check returns false, so nothing marks the
 * result as singleton or scoped.
 */
package com.obnomex.plugin.exoplayer.player

import toothpick.Factory
import toothpick.Scope

class CustomDashManifestParser__Factory : Factory<CustomDashManifestParser> {

	override fun createInstance(scope: Scope): CustomDashManifestParser {
		val targetScope = getTargetScope(scope)
		// The config comes from the scope passed in, because getTargetScope returns that scope
		// unchanged.
		val param1 = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java) as com.obnomex.feature.player.domain.config.PlayerConfig
		return CustomDashManifestParser(param1)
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
