/*
 * Creates CreateAdHandlerUseCase for Toothpick from the PlayerConfig, AdHandlerFactory and
 * DeviceResolutionProvider bound in the given scope.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import app.ads.AdHandlerFactory
import toothpick.Factory
import toothpick.Scope

class CreateAdHandlerUseCase__Factory : Factory<CreateAdHandlerUseCase> {

	override fun createInstance(scope: Scope): CreateAdHandlerUseCase {
		var t: CreateAdHandlerUseCase
		val targetScope = getTargetScope(scope)
		// Arguments are read in constructor order, and a binding of another type makes its cast
		// throw.
		t = CreateAdHandlerUseCase(
          targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig,
          targetScope.getInstance(AdHandlerFactory::class.java) as AdHandlerFactory,
          targetScope.getInstance(DeviceResolutionProvider::class.java) as DeviceResolutionProvider,
        )
		return t
	}

	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * These flags all return false, so the use case is not tied to a scope or kept as a singleton.
	 */
	override fun hasScopeAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasSingletonAnnotation(): Boolean {
		return false
	}

	override fun hasReleasableAnnotation(): Boolean {
		return false
	}

	override fun hasProvidesReleasableAnnotation(): Boolean {
		return false
	}

}
