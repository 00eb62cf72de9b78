/*
 * Toothpick factory that builds the collector from the requesting scope's Context and
 * DispatcherProvider. Every annotation flag is false, so the binding is unscoped and each lookup
 * creates a new collector, each with its own coroutine scope and Gson.
 */
package com.obnomex.plugin.sfr.analytics.error

import toothpick.Factory
import toothpick.Scope

class SfrErrorEventCollectorImpl__Factory : Factory<com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollectorImpl> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollectorImpl {
    // Both dependencies come from the scope the request was made in, because getTargetScope
    // returns that scope unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    val param2 = targetScope.getInstance(com.obnomex.utils.coroutines.DispatcherProvider::class.java) as com.obnomex.utils.coroutines.DispatcherProvider
    return com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollectorImpl(param1, param2)
  }
  
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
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
}
