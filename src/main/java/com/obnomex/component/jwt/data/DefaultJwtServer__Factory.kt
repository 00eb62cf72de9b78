/*
 * Builds a DefaultJwtServer for Toothpick by resolving its three constructor arguments from the
 * given scope. The client and the platform code are looked up by the full names of their qualifier
 * annotations.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class DefaultJwtServer__Factory : Factory<com.obnomex.component.jwt.data.DefaultJwtServer> {
  override fun createInstance(scope: Scope): com.obnomex.component.jwt.data.DefaultJwtServer {
    val targetScope = getTargetScope(scope)
    // This name must match the qualifier on the binding, or a different binding is resolved.
    val param1 = targetScope.getInstance(OkHttpClient::class.java, "com.obnomex.utils.network.annotation.JwtOkHttpClient") as OkHttpClient
    val param2 = targetScope.getInstance(Config::class.java) as Config
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String
    return com.obnomex.component.jwt.data.DefaultJwtServer(param1, param2, param3)
  }

  /**
   * Resolves in the caller's scope, since the class carries no scope annotation.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false
}
