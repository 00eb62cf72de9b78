/*
 * Toothpick factory that builds DalviTraAdsLoader.Factory from four bindings in the target scope:
 * the DalviTra config, the bandwidth meter, the dispatcher provider and the device resolution
 * provider.
 */
package com.obnomex.feature.dalvitra.domain.adsloader

import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.obnomex.feature.dalvitra.domain.config.DalviTraConfig
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import toothpick.Factory
import toothpick.Scope

class `DalviTraAdsLoader$Factory__Factory` : Factory<DalviTraAdsLoader.Factory> {
  override fun createInstance(scope: Scope): DalviTraAdsLoader.Factory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DalviTraConfig::class.java)
    val param2 = targetScope.getInstance(BandwidthMeter::class.java)
    val param3 = targetScope.getInstance(DispatcherProvider::class.java)
    val param4 = targetScope.getInstance(DeviceResolutionProvider::class.java)
    // Arguments are passed by position in constructor order; DalviTraAdsLoader.Factory only holds
    // them as properties and takes nothing else.
    return DalviTraAdsLoader.Factory(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false, so each lookup builds a new DalviTraAdsLoader.Factory and resolves the
   * four dependencies again.
   */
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
