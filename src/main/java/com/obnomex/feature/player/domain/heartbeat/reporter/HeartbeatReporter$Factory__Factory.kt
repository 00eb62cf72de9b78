/*
 * Toothpick factory that builds HeartbeatReporter.Factory from the scope's PlayerConfig. All
 * annotation flags are false, so the result is unscoped and not kept as a singleton.
 */
package com.obnomex.feature.player.domain.heartbeat.reporter

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class `HeartbeatReporter$Factory__Factory` : Factory<HeartbeatReporter.Factory> {
  override fun createInstance(scope: Scope): HeartbeatReporter.Factory {
    val targetScope = getTargetScope(scope)
    return HeartbeatReporter.Factory(targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
