/*
 * Builds LiveQueueItem.Factory for the Toothpick injector by asking the given scope for each
 * constructor dependency, in the constructor's parameter order. It reports no scope, singleton or
 * releasable annotations, and getTargetScope returns the scope it receives.
 */
package com.obnomex.feature.player.domain.queue.item

import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import com.obnomex.component.analytics.player.PlayerTaggingPlan

import com.obnomex.component.config.domain.Config

import com.obnomex.utils.coroutines.DispatcherProvider

import app.player.dai.DaiResourceCreator
import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase

import heartbeat.HeartbeatReporterFactory

import layoutcache.LayoutCacheSupplier

import lists.ListBuffer

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

import com.obnomex.feature.player.domain.pictureinpicture.PictureInPictureBroadcastReceiver as PictureInPictureHandler

import com.obnomex.feature.player.domain.config.PlayerConfig

import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider

import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.player.domain.live.usecase.GetCurrentLiveMediaItemUseCase
import com.obnomex.feature.player.domain.live.usecase.UpdateLiveMediaItemsUseCase
import com.obnomex.feature.player.domain.track.usecase.GetLocalTrackPreferencesUseCase

import toothpick.Factory
import toothpick.Scope

/**
 * The class name, with the escaped dollar sign, follows Toothpick's naming for the factory of a
 * nested class.
 */
class `LiveQueueItem$Factory__Factory` : Factory<LiveQueueItem.Factory> {
  public override fun createInstance(scope: Scope): LiveQueueItem.Factory {
    val targetScope = getTargetScope(scope)
    // Arguments are positional and must follow the Factory constructor's order. Each one is cast
    // to its type except the picture-in-picture handler, whose parameter is nullable.
    return LiveQueueItem.Factory(targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider,
        targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig,
        targetScope.getInstance(PlayerTaggingPlan::class.java) as PlayerTaggingPlan,
        targetScope.getInstance(GetCurrentLiveMediaItemUseCase::class.java) as GetCurrentLiveMediaItemUseCase,
        targetScope.getInstance(UpdateLiveMediaItemsUseCase::class.java) as UpdateLiveMediaItemsUseCase,
        targetScope.getInstance(ListBuffer::class.java) as ListBuffer,
        targetScope.getInstance(NavigationRequestLauncher::class.java) as NavigationRequestLauncher,
        targetScope.getInstance(PictureInPictureHandler::class.java),
        targetScope.getInstance(HeartbeatReporterFactory::class.java) as HeartbeatReporterFactory,
        targetScope.getInstance(DaiResourceCreator::class.java) as DaiResourceCreator,
        targetScope.getInstance(IsDaiAssetUseCase::class.java) as IsDaiAssetUseCase,
        targetScope.getInstance(GetLocalTrackPreferencesUseCase::class.java) as GetLocalTrackPreferencesUseCase,
        targetScope.getInstance(LayoutCacheSupplier::class.java) as LayoutCacheSupplier,
        targetScope.getInstance(Config::class.java) as Config,
        targetScope.getInstance(CheckParentalCodeUseCase::class.java) as CheckParentalCodeUseCase,
        targetScope.getInstance(DeviceResolutionProvider::class.java) as DeviceResolutionProvider,
        targetScope.getInstance(PlayerPictureInPictureTaggingPlan::class.java) as PlayerPictureInPictureTaggingPlan)
  }

  /**
   * Dependencies are resolved from the scope that asked, not from a parent.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Each of these flags is false, so Toothpick gets no scope, singleton or releasable handling for
   * Factory from this class.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
