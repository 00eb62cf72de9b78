/*
 * Toothpick factory that builds a MiroTraServer from the given scope. It looks up OkHttpClient and
 * Config by type, and the two Strings by the names of the PlatformCode and CustomerName
 * qualifiers. The target scope is the scope passed in, and every annotation flag returns false, so
 * the factory asks for no singleton, scoping or release handling.
 */
package com.obnomex.feature.premium.data.mirotra.api

import toothpick.Factory
import toothpick.Scope

class MiroTraServer__Factory : Factory<MiroTraServer> {
  override fun createInstance(scope: Scope): MiroTraServer {
    val targetScope = getTargetScope(scope)
    val parentScope = targetScope
    val param1 = parentScope.getInstance(okhttp3.OkHttpClient::class.java) as okhttp3.OkHttpClient
    val param2 = parentScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as com.obnomex.component.config.domain.Config
    val param3 = parentScope.getInstance(java.lang.String::class.java, com.obnomex.utils.platform.inject.PlatformCode::class.java.getName()) as String
    val param4 = parentScope.getInstance(java.lang.String::class.java, com.obnomex.utils.platform.inject.CustomerName::class.java.getName()) as String
    // The argument order must match the MiroTraServer constructor: client, config, platform code,
    // then customer name.
    return MiroTraServer(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
