/*
 * Toothpick factory for the nested ExoPlayerModule.DatabaseProviderProvider; its class name keeps
 * the $ of the nested class's binary name and so needs backticks in Kotlin.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `ExoPlayerModule$DatabaseProviderProvider__Factory` : Factory<ExoPlayerModule.DatabaseProviderProvider> {
  override fun createInstance(scope: Scope): ExoPlayerModule.DatabaseProviderProvider {
    // Context comes from the requested scope; the binding is unscoped and not a singleton, so each
    // request builds a new provider.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return ExoPlayerModule.DatabaseProviderProvider(param1)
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
