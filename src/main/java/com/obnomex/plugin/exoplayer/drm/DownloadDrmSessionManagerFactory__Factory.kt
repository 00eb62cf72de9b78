/*
 * Toothpick factory that builds a DownloadDrmSessionManagerFactory around a
 * WidevineDrmTodayMediaDrmCallback obtained from the scope.
 */
package com.obnomex.plugin.exoplayer.drm

import toothpick.Factory
import toothpick.Scope

class DownloadDrmSessionManagerFactory__Factory : Factory<DownloadDrmSessionManagerFactory> {
  override fun createInstance(scope: Scope): DownloadDrmSessionManagerFactory {
    // The callback comes from the requested scope, so whether it is shared depends on its own
    // binding; this factory caches nothing and builds a new instance per request.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(WidevineDrmTodayMediaDrmCallback::class.java)
    return DownloadDrmSessionManagerFactory(param1)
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
