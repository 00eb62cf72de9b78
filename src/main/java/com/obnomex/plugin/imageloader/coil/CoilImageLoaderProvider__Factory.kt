/*
 * Toothpick factory for CoilImageLoaderProvider. It resolves all five constructor arguments from
 * the root scope, whichever scope the request came from, and flags the provider as scoped and
 * singleton so one instance is kept there.
 */
package com.obnomex.plugin.imageloader.coil

import android.content.Context
import com.obnomex.component.image.interceptor.ImageSizeCheckInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor
import toothpick.Factory
import toothpick.Scope

class CoilImageLoaderProvider__Factory : Factory<CoilImageLoaderProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): CoilImageLoaderProvider {
    // Because resolution starts at the root scope, bindings that exist only in child scopes are
    // not seen here.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(UserAgentInterceptor::class.java) as UserAgentInterceptor
    val param3 = targetScope.getInstance(ImageSizeCheckInterceptor::class.java) as ImageSizeCheckInterceptor
    val param4 = targetScope.getInstance(CoilAutoImageMapper::class.java) as CoilAutoImageMapper
    val param5 = targetScope.getInstance(OfflineImageInterceptor::class.java) as OfflineImageInterceptor
    // The argument order must match the constructor: context, user agent interceptor, size check
    // interceptor, mapper, offline interceptor.
    return CoilImageLoaderProvider(param1, param2, param3, param4, param5)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
