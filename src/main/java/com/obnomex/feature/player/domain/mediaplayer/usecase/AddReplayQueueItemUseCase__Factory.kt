/*
 * Supplies AddReplayQueueItemUseCase to Toothpick, reading its six constructor arguments from the
 * given scope in parameter order. Its flag methods all answer false, so no scope, singleton or
 * releasable rule is attached to the created object.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.feature.player.domain.config.PlayerConfig
import layout2.BagListener
import toothpick.Factory
import toothpick.Scope

class AddReplayQueueItemUseCase__Factory : Factory<AddReplayQueueItemUseCase> {

	override fun createInstance(scope: Scope): AddReplayQueueItemUseCase {
		var t: AddReplayQueueItemUseCase
		val targetScope = getTargetScope(scope)
		// The BagListener is fetched under the name string that matches the @ReplaySessionManager
		// qualifier on the constructor parameter. Each cast throws if the scope holds a different
		// type.
		t = AddReplayQueueItemUseCase(
          targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig,
          targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.CreateAdHandlerUseCase::class.java) as com.obnomex.feature.player.domain.mediaplayer.usecase.CreateAdHandlerUseCase,
          targetScope.getInstance(CreatePlayerAnalyticsAdapterUseCase::class.java) as CreatePlayerAnalyticsAdapterUseCase,
          targetScope.getInstance(com.obnomex.feature.player.domain.queue.item.ReplayQueueItem.Factory::class.java) as com.obnomex.feature.player.domain.queue.item.ReplayQueueItem.Factory,
          targetScope.getInstance(BagListener::class.java, "com.obnomex.feature.player.domain.session.ReplaySessionManager") as BagListener,
          targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.CreateMediaContentUseCase::class.java) as com.obnomex.feature.player.domain.mediaplayer.usecase.CreateMediaContentUseCase,
        )
		return t
	}

	/**
	 * Dependencies are resolved from the scope passed in, without moving to any other scope.
	 */
	override fun getTargetScope(scope: Scope): Scope {
		return scope
	}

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
