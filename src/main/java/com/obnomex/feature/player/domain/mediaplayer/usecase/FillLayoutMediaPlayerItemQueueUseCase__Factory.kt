/*
 * Toothpick factory that builds FillLayoutMediaPlayerItemQueueUseCase by resolving its seven
 * constructor dependencies from the requesting scope. Every annotation flag returns false, so
 * Toothpick treats the binding as unscoped and no instance is kept between requests.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import toothpick.Factory
import toothpick.Scope

class FillLayoutMediaPlayerItemQueueUseCase__Factory : Factory<FillLayoutMediaPlayerItemQueueUseCase> {
  override fun createInstance(scope: Scope): FillLayoutMediaPlayerItemQueueUseCase {
    // The target scope is the scope passed in, so dependencies resolve from the requester's scope
    // and its parents.
    val targetScope = getTargetScope(scope)
    val addErrorQueueItemUseCase = targetScope.getInstance(AddErrorQueueItemUseCase::class.java)
    val getLayoutUseCase = targetScope.getInstance(GetLayoutUseCase::class.java)
    val handleActionUseCase = targetScope.getInstance(HandleActionUseCase::class.java)
    val layoutCacheConsumer = targetScope.getInstance(LayoutCacheConsumer::class.java)
    val navigationRequestQueueItemFactory = targetScope.getInstance(NavigationRequestQueueItem.Factory::class.java)
    val playerTaggingPlan = targetScope.getInstance(PlayerTaggingPlan::class.java)
    val getMediaItemUseCase = targetScope.getInstance(GetMediaItemUseCase::class.java)
    // The arguments must stay in the constructor's parameter order, since several are looked up by
    // type alone.
    return FillLayoutMediaPlayerItemQueueUseCase(addErrorQueueItemUseCase, getLayoutUseCase, handleActionUseCase, layoutCacheConsumer, navigationRequestQueueItemFactory, playerTaggingPlan, getMediaItemUseCase)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
