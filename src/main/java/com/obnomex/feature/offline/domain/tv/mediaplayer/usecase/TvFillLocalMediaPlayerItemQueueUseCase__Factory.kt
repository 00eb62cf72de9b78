/*
 * Toothpick factory for TvFillLocalMediaPlayerItemQueueUseCase. It resolves the one
 * ErrorQueueItem.Factory dependency from the target scope, which is the scope passed in, and gives
 * it to the constructor. All annotation flags are false.
 */
package com.obnomex.feature.offline.domain.tv.mediaplayer.usecase

import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import toothpick.Factory
import toothpick.Scope

class TvFillLocalMediaPlayerItemQueueUseCase__Factory : Factory<TvFillLocalMediaPlayerItemQueueUseCase> {
  override fun createInstance(scope: Scope): TvFillLocalMediaPlayerItemQueueUseCase {
    // The lookup goes through getTargetScope, not straight to scope, so the dependency is resolved
    // in the same scope the factory reports as its target.
    val param1 = getTargetScope(scope).getInstance(ErrorQueueItem.Factory::class.java) as ErrorQueueItem.Factory
    return TvFillLocalMediaPlayerItemQueueUseCase(param1) 
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
