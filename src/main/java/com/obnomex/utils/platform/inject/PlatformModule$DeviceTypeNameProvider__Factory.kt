/*
 * Toothpick factory that builds a DeviceTypeNameProvider by resolving a Context from the
 * requesting scope and passing it to the constructor. Every annotation flag reports false, so the
 * factory asks for no singleton or scope caching of its own.
 */
package com.obnomex.utils.platform.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class `PlatformModule$DeviceTypeNameProvider__Factory` : Factory<PlatformModule.DeviceTypeNameProvider> {
  override fun createInstance(scope: Scope): PlatformModule.DeviceTypeNameProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return PlatformModule.DeviceTypeNameProvider(param1)
  }

  /**
   * Returning the incoming scope means the Context is looked up in whichever scope requested the
   * provider, so that scope must be able to supply one.
   */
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
