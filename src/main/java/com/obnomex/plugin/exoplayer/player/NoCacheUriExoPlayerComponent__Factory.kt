/*
 * Toothpick factory that builds NoCacheUriExoPlayerComponent by fetching each of its ten
 * constructor arguments from the scope it is given. Every has-annotation check returns false, and
 * getTargetScope returns its argument unchanged. The component is therefore not tied to a
 * particular scope and not kept as a singleton, so each createInstance call constructs a new one.
 */
package com.obnomex.plugin.exoplayer.player

import androidx.media3.exoplayer.upstream.BandwidthMeter
import android.content.Context
import com.obnomex.plugin.exoplayer.drm.OnlineDrmSessionManagerFactory
import app.player.dai.DaiPluginFactory
import com.obnomex.utils.logging.StackTraceTaggingPlan
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.obnomex.feature.player.domain.config.PlayerConfig
import providers.ProviderSource
import toothpick.Factory
import toothpick.Scope
import androidx.media3.datasource.DataSource

class NoCacheUriExoPlayerComponent__Factory : Factory<NoCacheUriExoPlayerComponent> {

  override fun hasScopeAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
  }

  override fun getTargetScope(scope: Scope): Scope {
      return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasReleasableAnnotation(): Boolean {
      return false
  }

  override fun createInstance(scope: Scope): NoCacheUriExoPlayerComponent {
      val targetScope = getTargetScope(scope)
      val param1 = targetScope.getInstance(Context::class.java) as Context
      val param2 = targetScope.getInstance(BandwidthMeter::class.java) as BandwidthMeter
      val param3 = targetScope.getInstance(DaiPluginFactory::class.java) as DaiPluginFactory
      val param4 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
      // The data source factory is fetched by the qualifier name of
      // @PlayerEngineDataSourceFactory, which matches the constructor parameter. Only the binding
      // registered under that name is used, not an unnamed DataSource.Factory.
      val param5 = targetScope.getInstance(DataSource.Factory::class.java,"com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory") as DataSource.Factory
      val param6 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
      val param7 = targetScope.getInstance(CustomMediaSourceFactory::class.java) as CustomMediaSourceFactory
      val param8 = targetScope.getInstance(OnlineDrmSessionManagerFactory::class.java) as OnlineDrmSessionManagerFactory
      val param9 = targetScope.getInstance(ProviderSource::class.java) as ProviderSource
      val param10 = targetScope.getInstance(AdsLoader.Provider::class.java) as AdsLoader.Provider
      // Arguments go in constructor order: param5 is the qualified HTTP data source factory and
      // param7 is the media source factory that the init block reconfigures.
      return NoCacheUriExoPlayerComponent(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10)
    }

}
