/*
 * Builds a UserAccountServer for Toothpick in the requesting scope itself. It resolves the HTTP
 * client, two qualified strings and the URL provider. All annotation flags are false, so no
 * instance is cached and each injection gets a new server.
 */
package com.obnomex.component.account.domain.user.data.api

import toothpick.Factory
import toothpick.Scope

internal class UserAccountServer__Factory : Factory<com.obnomex.component.account.domain.user.data.api.UserAccountServer> {
  override fun createInstance(scope: Scope): com.obnomex.component.account.domain.user.data.api.UserAccountServer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(okhttp3.OkHttpClient::class.java)
    // Both values are plain Strings, so only the qualifier's class name tells customer name apart
    // from platform code.
    val param2 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName")
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode")
    val param4 = targetScope.getInstance(account.di.UserAccountUrlProvider::class.java)
    return com.obnomex.component.account.domain.user.data.api.UserAccountServer(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
