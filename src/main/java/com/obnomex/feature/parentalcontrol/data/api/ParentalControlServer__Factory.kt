/*
 * Builds ParentalControlServer for the toothpick injector by resolving all five constructor
 * arguments from the root scope. It uses qualifier names to tell the two String bindings apart and
 * reports the class as a scoped singleton.
 */
package com.obnomex.feature.parentalcontrol.data.api

import toothpick.Factory
import toothpick.Scope

class ParentalControlServer__Factory : Factory<ParentalControlServer> {
  override fun getTargetScope(
    scope: Scope
  ): Scope {
    // Always the root scope, so a single instance lives there whichever scope asks.
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): ParentalControlServer {
    val targetScope = getTargetScope(scope) 
    val param1 = targetScope.getInstance(okhttp3.OkHttpClient::class.java) 
    // The name must match the qualifier annotation's full name exactly, or the wrong String or no
    // binding is found.
    val param2 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") 
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName") 
    val param4 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) 
    val param5 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) 
    return ParentalControlServer(param1, param2, param3, param4, param5)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }
}
