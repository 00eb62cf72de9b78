/*
 * Toothpick factory for ReplayQueueItem.Factory: it resolves the item factory's eleven
 * dependencies from the requesting scope and passes them positionally, so the order of the lookups
 * mirrors the constructor's parameter list. Nothing is cached, so each request builds a new
 * holder.
 */
package com.obnomex.feature.player.domain.queue.item

import app.logging2.DeviceInfo
import app.logging2.ErrorReporter
import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.track.usecase.GetTrackPreferencesUseCase
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import heartbeat.HeartbeatReporterFactory
import layoutcache.LayoutCacheSupplier
import lists.ListBuffer
import app.ads.AdBreakTransformer
import toothpick.Factory
import toothpick.Scope

class `ReplayQueueItem$Factory__Factory` : Factory<ReplayQueueItem.Factory> {
  override fun createInstance(scope: Scope): ReplayQueueItem.Factory {
    // getTargetScope returns the given scope, so every dependency is looked up from the caller's
    // scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DeviceInfo::class.java)
    val param2 = targetScope.getInstance(PlayerConfig::class.java)
    val param3 = targetScope.getInstance(ListBuffer::class.java)
    val param4 = targetScope.getInstance(LayoutCacheSupplier::class.java)
    val param5 = targetScope.getInstance(PlayerTaggingPlan::class.java)
    val param6 = targetScope.getInstance(GetTrackPreferencesUseCase::class.java)
    val param7 = targetScope.getInstance(ErrorReporter::class.java)
    val param8 = targetScope.getInstance(HeartbeatReporterFactory::class.java)
    val param9 = targetScope.getInstance(PlayerPictureInPictureTaggingPlan::class.java)
    val param10 = targetScope.getInstance(DeviceResolutionProvider::class.java)
    // The L-banner manager is resolved as a Provider rather than as an instance, so no
    // AdBreakTransformer is built until something calls get() on the provider.
    val param11 = targetScope.getProvider(AdBreakTransformer::class.java)
    // The eleven arguments go positionally; because their types all differ, a misordered call
    // would not compile.
    return ReplayQueueItem.Factory(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
