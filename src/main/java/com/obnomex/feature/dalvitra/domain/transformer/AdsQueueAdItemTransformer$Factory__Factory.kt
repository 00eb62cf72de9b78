/*
 * Toothpick factory that builds AdsQueueAdItemTransformer.Factory from eight dependencies taken
 * from the given scope and passes them to its constructor by position. The long-lived dependencies
 * are fixed here, while the per-queue values are supplied later through create. No annotation flag
 * is set, so each request yields a new, unscoped instance.
 */
package com.obnomex.feature.dalvitra.domain.transformer

import callbacks.NavigationListener as PlayerAdTaggingPlan
import callbacks.ImpressionListener as PlayerPictureInPictureTaggingPlan
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.obnomex.feature.dalvitra.domain.reporter.AdsQueueReporterFactory
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import app.player.control2.ControlEvents
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import toothpick.Factory
import toothpick.Scope
import app.dalvitra.tracker.AdTracker as AdEngineTrackerRepository

class `AdsQueueAdItemTransformer$Factory__Factory` : Factory<AdsQueueAdItemTransformer.Factory> {
  override fun createInstance(scope: Scope): AdsQueueAdItemTransformer.Factory {
    val targetScope = getTargetScope(scope)
    // Several lookup keys are import aliases: this one resolves callbacks.NavigationListener, the
    // tracker resolves app.dalvitra.tracker.AdTracker and the picture-in-picture plan resolves
    // callbacks.ImpressionListener, so the bindings must be registered under those real types.
    val adTaggingPlan = targetScope.getInstance(PlayerAdTaggingPlan::class.java) as PlayerAdTaggingPlan
    val dalviTraTracker = targetScope.getInstance(AdEngineTrackerRepository::class.java) as AdEngineTrackerRepository
    val adsQueueReporterFactory =
        targetScope.getInstance(AdsQueueReporterFactory::class.java) as AdsQueueReporterFactory
    // Only this cast allows null, which matches the nullable constructor parameter; a null for any
    // other dependency would make its cast throw.
    val pictureInPictureHandler = targetScope.getInstance(ControlEvents::class.java) as ControlEvents?
    val bandwidthMeter = targetScope.getInstance(BandwidthMeter::class.java) as BandwidthMeter
    val dalviTraConfig = targetScope.getInstance(DalviTraConfig::class.java) as DalviTraConfig
    val deviceResolutionProvider =
        targetScope.getInstance(DeviceResolutionProvider::class.java) as DeviceResolutionProvider
    val playerPictureInPictureTaggingPlan =
        targetScope.getInstance(PlayerPictureInPictureTaggingPlan::class.java) as PlayerPictureInPictureTaggingPlan
    // Arguments are positional and must keep the order of the Factory constructor's parameters.
    return AdsQueueAdItemTransformer.Factory(
        adTaggingPlan,
        dalviTraTracker,
        adsQueueReporterFactory,
        pictureInPictureHandler,
        bandwidthMeter,
        dalviTraConfig,
        deviceResolutionProvider,
        playerPictureInPictureTaggingPlan
      )
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
