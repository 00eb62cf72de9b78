/*
 * Builds HeartbeatRepositoryImpl for Toothpick from an OkHttpClient, a PlayerConfig and a String
 * qualified as the platform code, all looked up in the scope passed in. Every annotation flag is
 * false, so the class is treated as unscoped.
 */
package com.obnomex.feature.player.data.heartbeat

import okhttp3.OkHttpClient
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class HeartbeatRepositoryImpl__Factory : Factory<HeartbeatRepositoryImpl> {
  override fun createInstance(scope: Scope): HeartbeatRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java)
    val param2 = targetScope.getInstance(PlayerConfig::class.java)
    // This name must equal the PlatformCode annotation's fully qualified name, because Toothpick
    // resolves named bindings by this string; an unnamed String binding is not used here.
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode")
    return HeartbeatRepositoryImpl(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
