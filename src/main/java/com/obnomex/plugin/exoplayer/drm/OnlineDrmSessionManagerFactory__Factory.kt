/*
 * Creates OnlineDrmSessionManagerFactory for Toothpick. It fetches an unnamed PlayerConfig and an
 * unnamed WidevineDrmTodayMediaDrmCallback from the given scope and passes them to the constructor
 * in that order.
 */
package com.obnomex.plugin.exoplayer.drm

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class OnlineDrmSessionManagerFactory__Factory : Factory<OnlineDrmSessionManagerFactory> {
  override fun createInstance(scope: Scope): OnlineDrmSessionManagerFactory {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(PlayerConfig::class.java)
    val param2 = scope.getInstance(WidevineDrmTodayMediaDrmCallback::class.java)
    return OnlineDrmSessionManagerFactory(
      playerConfig = param1,
      mediaDrmCallback = param2
    )
  }

  /**
   * Returns the passed scope unchanged, so dependencies resolve from whichever scope asked for the
   * instance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
