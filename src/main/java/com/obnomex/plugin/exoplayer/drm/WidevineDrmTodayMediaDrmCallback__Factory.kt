/*
 * Creates WidevineDrmTodayMediaDrmCallback for Toothpick. From the requesting scope,
 * createInstance resolves the DataSource.Factory named by the PlayerEngineDataSourceFactory
 * qualifier, an unnamed PlayerConfig and a GetUpfrontTokenUseCase, and hands them to the
 * constructor by name. getTargetScope returns its argument and every annotation flag is false, so
 * no scope, singleton or releasable rule is declared.
 */
package com.obnomex.plugin.exoplayer.drm

import androidx.media3.datasource.DataSource
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.player.domain.drm.usecase.GetUpfrontTokenUseCase
import toothpick.Factory
import toothpick.Scope

class WidevineDrmTodayMediaDrmCallback__Factory :
    Factory<WidevineDrmTodayMediaDrmCallback> {
  override fun createInstance(scope: Scope): WidevineDrmTodayMediaDrmCallback {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(DataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory")
    val param2 = scope.getInstance(PlayerConfig::class.java)
    val param3 = scope.getInstance(GetUpfrontTokenUseCase::class.java)
    return WidevineDrmTodayMediaDrmCallback(
      dataSourceFactory = param1,
      playerConfig = param2,
      getUpfrontTokenUseCase = param3
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
