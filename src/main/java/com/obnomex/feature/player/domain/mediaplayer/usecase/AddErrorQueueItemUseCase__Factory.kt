/*
 * Creates a new AddErrorQueueItemUseCase per request from the requesting scope, with its two queue
 * item factories and the LayoutListener.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import callbacks.LayoutListener
import com.obnomex.feature.player.domain.queue.item.ErrorQueueItem
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST", "PrivatePropertyName")
class AddErrorQueueItemUseCase__Factory : Factory<AddErrorQueueItemUseCase> {

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  /**
   * All annotation flags are false and the target is the given scope, so no instance is shared or
   * kept.
   */
  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun createInstance(scope: Scope): AddErrorQueueItemUseCase {
    val toothpick_rootScope = scope
    val toothpick_cascadeScope = toothpick_rootScope
    // Arguments follow the constructor order, and the LayoutListener has no qualifier.
    return AddErrorQueueItemUseCase(
      toothpick_cascadeScope.getInstance(NavigationRequestQueueItem.Factory::class.java),
      toothpick_cascadeScope.getInstance(ErrorQueueItem.Factory::class.java),
      toothpick_cascadeScope.getInstance(LayoutListener::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope
}
