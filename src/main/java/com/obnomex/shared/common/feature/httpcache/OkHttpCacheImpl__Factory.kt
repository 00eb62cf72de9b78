/*
 * Toothpick factory that builds OkHttpCacheImpl from two dependencies resolved in the scope passed
 * in; every flag method returns false, so no scope or singleton rule is declared and each
 * createInstance call constructs a new instance.
 */
package com.obnomex.shared.common.feature.httpcache

import diskcache.CacheProvider
import toothpick.Factory
import toothpick.Scope

class OkHttpCacheImpl__Factory : Factory<OkHttpCacheImpl> {
  public override fun createInstance(scope: Scope): OkHttpCacheImpl {
    val targetScope = getTargetScope(scope)
    // The name string must equal the qualifier annotation's class name so the binding made under
    // OkHttpDiskCache is the one resolved.
    val param1 = targetScope.getInstance(CacheProvider::class.java,
        "com.obnomex.shared.common.feature.httpcache.OkHttpDiskCache") as CacheProvider
    val param2 = targetScope.getInstance(OkHttpResponseSerializer::class.java) as OkHttpResponseSerializer
    return OkHttpCacheImpl(param1, param2)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
