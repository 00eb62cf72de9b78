/*
 * Toothpick factory that builds VideoSettingsConfigImpl from the Config found in the given scope.
 * getTargetScope returns that scope unchanged, and with every singleton, scope and releasable flag
 * false, each createInstance call makes a new instance instead of reusing one.
 */
package com.obnomex.feature.player.data.track.preferences.remote.config

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class VideoSettingsConfigImpl__Factory() : Factory<VideoSettingsConfigImpl> {
  override fun createInstance(scope: Scope): VideoSettingsConfigImpl {
    val targetScope = getTargetScope(scope)
    return VideoSettingsConfigImpl(targetScope.getInstance(Config::class.java))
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
