/*
 * Builds the PlaybackManager for Toothpick, taking its AudioFocusManager and SleepModeFeature from
 * the root scope whatever scope asked for it.
 */
package com.obnomex.feature.player.domain.mediaplayer

import com.obnomex.feature.player.domain.audiofocus.AudioFocusManager
import app.sleepmode.SleepModeFeature
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST", "PrivatePropertyName")
class PlaybackManager__Factory : Factory<PlaybackManager> {

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = true

  /**
   * With the scope and singleton flags set and the root as target scope, Toothpick keeps one
   * PlaybackManager shared by every child scope.
   */
  override fun hasSingletonAnnotation() = true

  override fun hasProvidesSingletonAnnotation() = false

  override fun createInstance(scope: Scope): PlaybackManager {
    val toothpick_rootScope = scope.getRootScope()
    val toothpick_cascadeScope = toothpick_rootScope
    return PlaybackManager(
      toothpick_cascadeScope.getInstance(AudioFocusManager::class.java),
      toothpick_cascadeScope.getInstance(SleepModeFeature::class.java)
    )
  }

  override fun getTargetScope(scope: Scope) = scope.getRootScope()
}
