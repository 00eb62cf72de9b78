/*
 * Toothpick factory for GetLocalTrackPreferencesUseCase that fetches the repository from the
 * requesting scope. No scope, singleton or releasable flag is set, so every call builds a new use
 * case.
 */
package com.obnomex.feature.player.domain.track.usecase

import com.obnomex.feature.player.domain.track.preferences.local.repository.LocalTrackPreferencesRepository

import toothpick.Factory
import toothpick.Scope

class GetLocalTrackPreferencesUseCase__Factory : Factory<GetLocalTrackPreferencesUseCase> {
  override fun createInstance(scope: Scope): GetLocalTrackPreferencesUseCase = GetLocalTrackPreferencesUseCase(
      localTrackPreferencesRepository =
          getTargetScope(scope).getInstance(LocalTrackPreferencesRepository::class.java)
  )
  /**
   * Returns the caller's scope unchanged, so the repository lookup starts from the scope that
   * asked.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
  override fun hasScopeAnnotation(): Boolean = false
  override fun hasProvidesSingletonAnnotation(): Boolean = false
  override fun hasProvidesReleasableAnnotation(): Boolean = false
  override fun hasSingletonAnnotation(): Boolean = false
  override fun hasReleasableAnnotation(): Boolean = false
}
