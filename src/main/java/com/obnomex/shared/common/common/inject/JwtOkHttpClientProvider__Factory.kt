/*
 * Toothpick factory that builds JwtOkHttpClientProvider from three interceptors looked up in the
 * requesting scope: user agent, common headers and authentication headers.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.component.jwt.interceptor.AuthenticationHeadersInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor
import toothpick.Factory
import toothpick.Scope

class JwtOkHttpClientProvider__Factory : Factory<JwtOkHttpClientProvider> {
  override fun createInstance(scope: Scope): JwtOkHttpClientProvider {
    // Every lookup goes through this one scope, so all three interceptors come from the same scope
    // chain.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UserAgentInterceptor::class.java)
    val param2 = targetScope.getInstance(CommonHeadersInterceptor::class.java)
    val param3 = targetScope.getInstance(AuthenticationHeadersInterceptor::class.java)
    // The interceptors are passed in constructor order. Each call makes a new provider, while each
    // interceptor is whatever its own binding supplies.
    return JwtOkHttpClientProvider(param1, param2, param3)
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
