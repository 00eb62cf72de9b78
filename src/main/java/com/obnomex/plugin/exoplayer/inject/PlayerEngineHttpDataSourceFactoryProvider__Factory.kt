/*
 * Toothpick factory that builds a PlayerEngineHttpDataSourceFactoryProvider from the Context bound
 * in the scope.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class PlayerEngineHttpDataSourceFactoryProvider__Factory : Factory<PlayerEngineHttpDataSourceFactoryProvider> {
  override fun createInstance(scope: Scope): PlayerEngineHttpDataSourceFactoryProvider {
    // getTargetScope returns the requested scope, so Context must be reachable from it; every
    // annotation flag is false, so Toothpick caches nothing and calls this method for each
    // request.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return PlayerEngineHttpDataSourceFactoryProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
