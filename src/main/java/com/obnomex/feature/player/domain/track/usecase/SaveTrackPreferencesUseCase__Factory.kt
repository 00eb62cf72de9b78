/*
 * Toothpick factory for SaveTrackPreferencesUseCase. It looks up the player config, the remote
 * video settings repository and the local track preferences repository from the requesting scope
 * and constructs a new use case each time. None of the scope, singleton or releasable flags is
 * set.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import com.obnomex.feature.player.domain.track.preferences.remote.repository.VideoSettingsRepository

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import toothpick.Factory
import toothpick.Scope

class SaveTrackPreferencesUseCase__Factory : Factory<SaveTrackPreferencesUseCase> {
  override fun createInstance(scope: Scope): SaveTrackPreferencesUseCase {
    // Resolved once and reused for all three dependency lookups.
    val targetScope = getTargetScope(scope)
    return SaveTrackPreferencesUseCase(
        playerConfig = targetScope.getInstance(PlayerConfig::class.java),
        videoSettingsRepository = targetScope.getInstance(VideoSettingsRepository::class.java),
        localTrackPreferencesRepository =
            targetScope.getInstance(LocalTrackPreferencesRepository::class.java)
    )
  }
  /**
   * Keeps the caller's scope rather than redirecting to root, so the dependencies come from
   * wherever the use case is requested.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = false
  override fun hasReleasableAnnotation(): Boolean = false
}
