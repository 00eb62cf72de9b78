/*
 * Toothpick factory that builds DalviTraTracker with the OkHttpClient bound under the
 * DalviTraOkHttpClient qualifier in the requesting scope. All annotation flags return false, so no
 * scoping or singleton caching applies. Every createInstance call makes a new tracker with its own
 * callback.
 */
package com.obnomex.feature.dalvitra.data.tracker

import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class DalviTraTracker__Factory : Factory<DalviTraTracker> {
  override fun createInstance(scope: Scope): DalviTraTracker {
    val restrictedScope = getTargetScope(scope)
    // Looks up the client bound under the DalviTraOkHttpClient qualifier's fully qualified name,
    // not an unnamed OkHttpClient binding.
    val param1 = restrictedScope.getInstance(OkHttpClient::class.java, "com.obnomex.feature.dalvitra.data.inject.DalviTraOkHttpClient") as OkHttpClient
    return DalviTraTracker(param1)
  }

  /**
   * Dependencies resolve from the caller's scope as given.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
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
}
