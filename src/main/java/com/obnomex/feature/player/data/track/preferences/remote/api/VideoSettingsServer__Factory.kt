/*
 * Toothpick factory that builds VideoSettingsServer from the scope it is given, resolving two
 * qualified Strings, the VideoSettingsConfig and the OkHttpClient. Every annotation flag is false
 * and the scope is used unchanged, so each call gives a fresh instance.
 */
package com.obnomex.feature.player.data.track.preferences.remote.api

import com.obnomex.feature.player.domain.track.preferences.remote.config.VideoSettingsConfig
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class VideoSettingsServer__Factory() : Factory<VideoSettingsServer> {
  override fun createInstance(scope: Scope): VideoSettingsServer {
    val targetScope = getTargetScope(scope)
    // The two Strings are told apart by qualifier names equal to the fully qualified names of
    // PlatformCode and CustomerName; moving either annotation breaks lookup unless these strings
    // change too.
    return VideoSettingsServer(targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"), targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName"), targetScope.getInstance(VideoSettingsConfig::class.java), targetScope.getInstance(OkHttpClient::class.java))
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
