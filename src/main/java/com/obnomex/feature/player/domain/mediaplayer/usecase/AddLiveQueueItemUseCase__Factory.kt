/*
 * Builds AddLiveQueueItemUseCase for the Toothpick injector by pulling each constructor argument
 * from the scope it is handed. createInstance resolves the six dependencies in the constructor's
 * parameter order, and the flag methods tell Toothpick that no scope, singleton or releasable
 * handling applies.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.feature.player.domain.config.PlayerConfig
import layout2.BagListener
import toothpick.Factory
import toothpick.Scope

class AddLiveQueueItemUseCase__Factory : Factory<AddLiveQueueItemUseCase> {

	override fun createInstance(scope: Scope): AddLiveQueueItemUseCase {
		var t: AddLiveQueueItemUseCase
		val targetScope = getTargetScope(scope)
		// The argument order must match the constructor. The BagListener is looked up by the name
		// string, so only that named binding is used, not a plain BagListener one.
		t = AddLiveQueueItemUseCase(
          targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig,
          targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.CreateAdHandlerUseCase::class.java) as com.obnomex.feature.player.domain.mediaplayer.usecase.CreateAdHandlerUseCase,
          targetScope.getInstance(CreatePlayerAnalyticsAdapterUseCase::class.java) as CreatePlayerAnalyticsAdapterUseCase,
          targetScope.getInstance(com.obnomex.feature.player.domain.queue.item.LiveQueueItem.Factory::class.java) as com.obnomex.feature.player.domain.queue.item.LiveQueueItem.Factory,
          targetScope.getInstance(BagListener::class.java, "com.obnomex.feature.player.domain.session.LiveSessionManager") as BagListener,
          targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.CreateMediaContentUseCase::class.java) as com.obnomex.feature.player.domain.mediaplayer.usecase.CreateMediaContentUseCase,
        )
		return t
	}

	/**
	 * Returns the caller's scope unchanged, so every dependency comes from whatever scope
	 * createInstance receives.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

	/**
	 * All five flags return false, so Toothpick keeps no cached instance of this use case.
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
