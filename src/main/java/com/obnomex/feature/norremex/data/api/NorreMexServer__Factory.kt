/*
 * Builds NorreMexServer for Toothpick, resolving its three constructor arguments and reporting the
 * class as a scoped singleton that is not releasable.
 */
package com.obnomex.feature.norremex.data.api

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.norremex.data.api.NorreMexServer].
 */
class NorreMexServer__Factory : Factory<com.obnomex.feature.norremex.data.api.NorreMexServer> {
  override fun hasScopeAnnotation() = true

  override fun hasSingletonAnnotation() = true

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  /**
   * The target is always the root scope, so the dependencies are taken from the root whichever
   * scope asks for the server.
   */
  override fun getTargetScope(scope: Scope) = scope.getRootScope()

  override fun createInstance(scope: Scope): com.obnomex.feature.norremex.data.api.NorreMexServer {
    val scope = getTargetScope(scope)
    // The platform code is looked up as a String bound under the PlatformCode qualifier's name,
    // matching the annotation on the constructor parameter.
    val param1: String = scope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode")
    val param2: OkHttpClient = scope.getInstance(OkHttpClient::class.java)
    val param3: Config = scope.getInstance(Config::class.java)
    return NorreMexServer(param1, param2, param3)
  }
}
