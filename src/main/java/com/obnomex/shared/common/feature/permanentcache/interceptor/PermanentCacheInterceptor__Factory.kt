/*
 * Toothpick factory that builds PermanentCacheInterceptor around a PermanentCacheRepository
 * resolved from the requesting scope.
 */
package com.obnomex.shared.common.feature.permanentcache.interceptor

import com.obnomex.shared.common.feature.permanentcache.repository.PermanentCacheRepository
import toothpick.Factory
import toothpick.Scope

class PermanentCacheInterceptor__Factory : Factory<PermanentCacheInterceptor> {
  override fun createInstance(scope: Scope): PermanentCacheInterceptor {
    val targetScope = getTargetScope(scope)
    // Whether interceptors share one repository depends on the repository's own binding; this
    // factory only asks the scope for it.
    val param1 = targetScope.getInstance(PermanentCacheRepository::class.java)
    // A new interceptor is built on each call.
    return PermanentCacheInterceptor(param1)
  }

  /**
   * The scope is returned unchanged, so the repository lookup happens where the interceptor was
   * requested.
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
