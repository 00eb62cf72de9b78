/*
 * Toothpick factory for GetTrackPreferencesUseCase. It resolves the player config, the
 * local-preferences use case and the local repository from one target scope and passes them to the
 * constructor. No scope or singleton flags are set, so each call yields a new use case.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import toothpick.Factory
import toothpick.Scope

class GetTrackPreferencesUseCase__Factory : Factory<GetTrackPreferencesUseCase> {
  override fun createInstance(scope: Scope): GetTrackPreferencesUseCase {
    // Computed once so that all three lookups use the same scope.
    val targetScope = getTargetScope(scope)
    return GetTrackPreferencesUseCase(
        playerConfig = targetScope.getInstance(PlayerConfig::class.java),
        getLocalTrackPreferencesUseCase =
            targetScope.getInstance(GetLocalTrackPreferencesUseCase::class.java),
        localTrackPreferencesRepository =
            targetScope.getInstance(LocalTrackPreferencesRepository::class.java)
    )
  }
  /**
   * The target is simply the requesting scope, unlike the sleep-mode factory, which always
   * redirects to root.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = false
  override fun hasReleasableAnnotation(): Boolean = false
}
