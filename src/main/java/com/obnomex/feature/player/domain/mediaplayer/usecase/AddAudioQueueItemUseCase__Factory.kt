/*
 * Creates a fresh AddAudioQueueItemUseCase for each request, resolving its five constructor
 * arguments from the scope that asks.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import player.queue.continuation.CreatePlayerAnalyticsAdapterUseCase
import com.obnomex.feature.player.domain.queue.item.AudioQueueItem
import com.obnomex.feature.player.domain.session.ReplaySessionManager
import com.obnomex.feature.player.domain.config.PlayerConfig
import layout2.BagListener
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST", "PrivatePropertyName")
class AddAudioQueueItemUseCase__Factory : Factory<AddAudioQueueItemUseCase> {

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  /**
   * With no scope or singleton flag and the requesting scope as target, Toothpick caches no
   * instance.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun createInstance(scope: Scope): AddAudioQueueItemUseCase {
    val toothpick_rootScope = scope
    val toothpick_cascadeScope = toothpick_rootScope
    // Argument order must match the constructor. The BagListener is looked up under the
    // ReplaySessionManager class name, which is how Toothpick binds a qualifier annotation to a
    // named binding.
    return AddAudioQueueItemUseCase(
      toothpick_cascadeScope.getInstance(PlayerConfig::class.java),
      toothpick_cascadeScope.getInstance(AudioQueueItem.Factory::class.java),
      toothpick_cascadeScope.getInstance(BagListener::class.java, ReplaySessionManager::class.java.getName()),
      toothpick_cascadeScope.getInstance(CreatePlayerAnalyticsAdapterUseCase::class.java),
      toothpick_cascadeScope.getInstance(CreateMediaContentUseCase::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope
}
