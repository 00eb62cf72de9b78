/*
 * All five flags answer false, so this factory asks Toothpick for no scoping or release by itself.
 * createInstance does all the work, with one Context lookup and one constructor call per request.
 */
package com.obnomex.shared.common.feature.permanentcache.inject

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Builds OkHttpPermanentCacheProvider with the Context from the requesting scope; PermanentCacheModule binds it as a singleton.
 */
class `PermanentCacheModule$OkHttpPermanentCacheProvider__Factory` : Factory<PermanentCacheModule.OkHttpPermanentCacheProvider> {
  override fun createInstance(scope: Scope): PermanentCacheModule.OkHttpPermanentCacheProvider {
    // The target scope is the caller's scope, because getTargetScope returns it unchanged.
    val targetScope = getTargetScope(scope)
    // getInstance throws if no Context is bound within reach of this scope.
    val param1 = targetScope.getInstance(Context::class.java)
    return PermanentCacheModule.OkHttpPermanentCacheProvider(param1)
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
