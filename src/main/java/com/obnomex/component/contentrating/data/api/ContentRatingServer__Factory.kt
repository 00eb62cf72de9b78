/*
 * Toothpick factory for ContentRatingServer that resolves the HTTP client, Config and two
 * qualified Strings from the root scope and passes them in constructor order.
 */
package com.obnomex.component.contentrating.data.api

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ContentRatingServer__Factory : Factory<ContentRatingServer> {
  override fun createInstance(scope: Scope): ContentRatingServer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
    val param2 = targetScope.getInstance(Config::class.java) as Config
    // The two Strings differ only by qualifier name, so swapping param3 and param4 would silently
    // exchange platform code and customer parameter.
    val param3 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode") as String
    val param4 = targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerParameter") as String
    return ContentRatingServer(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Root scope plus the singleton flags keeps one server, and therefore one rating cache, shared
    // by every scope below the root.
    return scope.getRootScope()
  }

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = true

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = true
}
