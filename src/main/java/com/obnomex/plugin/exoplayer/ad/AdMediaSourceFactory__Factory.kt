/*
 * Creates AdMediaSourceFactory for Toothpick. createInstance looks up the DataSource.Factory bound
 * under the PlayerEngineDataSourceFactory name in the given scope and passes it to the
 * constructor.
 */
package com.obnomex.plugin.exoplayer.ad

import androidx.media3.datasource.DataSource
import toothpick.Factory
import toothpick.Scope

class AdMediaSourceFactory__Factory : Factory<AdMediaSourceFactory> {
  override fun createInstance(scope: Scope): AdMediaSourceFactory {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(DataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory")
    return AdMediaSourceFactory(
      dataSourceFactory = param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags return false, so the factory declares no scope, singleton or
   * releasable binding.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
