/*
 * Builds CreateQueueUseCase for the Toothpick injector by resolving the layout filler, the local
 * filler and the ErrorQueueItem factory from the given scope, in constructor order. It resolves
 * against the passed scope unchanged, and every annotation query answers false, so no releasable,
 * scoped or singleton behaviour is declared.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import localqueue.FillLocalMediaPlayerItemQueueUseCase
import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import toothpick.Factory
import toothpick.Scope

class CreateQueueUseCase__Factory : Factory<CreateQueueUseCase> {
  override fun createInstance(scope: Scope): CreateQueueUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(FillLayoutMediaPlayerItemQueueUseCase::class.java)
    val param2 = targetScope.getInstance(FillLocalMediaPlayerItemQueueUseCase::class.java)
    val param3 = targetScope.getInstance(ErrorQueueItem.Factory::class.java)
    return CreateQueueUseCase(
        param1,
        param2,
        param3
    )
  }
  /**
   * Returns the incoming scope unchanged, so dependencies resolve from whichever scope invokes the
   * factory.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
