/*
 * Toothpick factory that builds VideoSettingsRepositoryImpl from the VideoSettingsServer and
 * DispatcherProvider found in the given scope. The scope is used as passed, and because every
 * annotation flag is false, each createInstance call creates a new repository and, through the
 * scope, whatever server instance that scope provides.
 */
package com.obnomex.feature.player.data.track.preferences.remote.repository

import com.obnomex.feature.player.data.track.preferences.remote.api.VideoSettingsServer
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class VideoSettingsRepositoryImpl__Factory() : Factory<VideoSettingsRepositoryImpl> {
  override fun createInstance(scope: Scope): VideoSettingsRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // Arguments follow the constructor order: server first, then dispatcher provider.
    return VideoSettingsRepositoryImpl(targetScope.getInstance(VideoSettingsServer::class.java), targetScope.getInstance(DispatcherProvider::class.java))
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
