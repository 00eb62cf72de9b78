/*
 * Toothpick factory that builds LocalTrackPreferencesRepositoryImpl from the Context and
 * PlayerConfig found in the scope it is given. getTargetScope returns that scope unchanged and
 * every annotation flag is false, so each createInstance call yields a new, unscoped,
 * non-singleton instance.
 */
package com.obnomex.feature.player.data.track.preferences.local.repository

import android.content.Context
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class LocalTrackPreferencesRepositoryImpl__Factory() : Factory<LocalTrackPreferencesRepositoryImpl> {
  override fun createInstance(scope: Scope): LocalTrackPreferencesRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // Arguments follow the constructor order: Context first, then PlayerConfig.
    return LocalTrackPreferencesRepositoryImpl(targetScope.getInstance(Context::class.java), targetScope.getInstance(PlayerConfig::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
