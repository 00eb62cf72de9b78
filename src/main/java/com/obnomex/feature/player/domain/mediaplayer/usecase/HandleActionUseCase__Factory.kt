/*
 * Builds HandleActionUseCase for the Toothpick dependency injection library. createInstance looks
 * up each of the eleven constructor dependencies in the scope from getTargetScope and passes them
 * in constructor order. getTargetScope returns the given scope unchanged, so the dependencies come
 * from whichever scope asks for the instance. Every annotation query answers false, so Toothpick
 * treats the class as unscoped, not singleton and not releasable.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import android.content.Context
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.time.api.TimeRepository
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase
import com.obnomex.feature.player.domain.queue.item.AdvertisingConsentQueueItem
import com.obnomex.feature.player.domain.queue.item.NavigationRequestQueueItem
import com.obnomex.feature.player.domain.queue.item.ParentalCodeQueueItem
import toothpick.Factory
import toothpick.Scope

class HandleActionUseCase__Factory : Factory<HandleActionUseCase> {
  override fun createInstance(scope: Scope): HandleActionUseCase {
    val scopeInstanceB = getTargetScope(scope)
    // The argument order must match the HandleActionUseCase constructor; each lookup is cast to
    // its declared type, so each of these types, Context included, has to be bound in the scope or
    // the lookup fails.
    return HandleActionUseCase(scopeInstanceB.getInstance(PlayerTaggingPlan::class.java) as PlayerTaggingPlan, scopeInstanceB.getInstance(AddAudioQueueItemUseCase::class.java) as AddAudioQueueItemUseCase, scopeInstanceB.getInstance(AddLiveQueueItemUseCase::class.java) as AddLiveQueueItemUseCase, scopeInstanceB.getInstance(AddReplayQueueItemUseCase::class.java) as AddReplayQueueItemUseCase, scopeInstanceB.getInstance(AddErrorQueueItemUseCase::class.java) as AddErrorQueueItemUseCase, scopeInstanceB.getInstance(ParentalCodeQueueItem::class.java) as ParentalCodeQueueItem, scopeInstanceB.getInstance(NavigationRequestQueueItem.Factory::class.java) as NavigationRequestQueueItem.Factory, scopeInstanceB.getInstance(AdvertisingConsentQueueItem.Factory::class.java) as AdvertisingConsentQueueItem.Factory, scopeInstanceB.getInstance(TimeRepository::class.java) as TimeRepository, scopeInstanceB.getInstance(ParentalCodeLockAudioUseCase::class.java) as ParentalCodeLockAudioUseCase, scopeInstanceB.getInstance(Context::class.java) as Context)
  }

  /**
   * No scope annotation is declared, so no other scope is chosen and the caller's scope is used.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
