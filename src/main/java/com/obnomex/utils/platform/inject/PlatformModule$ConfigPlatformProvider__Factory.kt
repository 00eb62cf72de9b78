package com.obnomex.utils.platform.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds ConfigPlatformProvider with the Context from the requesting scope. All scope and singleton flags are false, so any caching comes from PlatformModule.
 */
class `PlatformModule$ConfigPlatformProvider__Factory` : Factory<PlatformModule.ConfigPlatformProvider> {
  override fun createInstance(scope: Scope): PlatformModule.ConfigPlatformProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return PlatformModule.ConfigPlatformProvider(param1)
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
