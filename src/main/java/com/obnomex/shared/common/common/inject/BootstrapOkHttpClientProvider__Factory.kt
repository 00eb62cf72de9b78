/*
 * Toothpick factory that builds BootstrapOkHttpClientProvider from two interceptors resolved in
 * the requesting scope: the user-agent interceptor and the common-headers interceptor.
 */
package com.obnomex.shared.common.common.inject

import toothpick.Factory
import toothpick.Scope

class BootstrapOkHttpClientProvider__Factory : Factory<BootstrapOkHttpClientProvider> {
  override fun createInstance(scope: Scope): BootstrapOkHttpClientProvider {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order, with the user-agent interceptor first and
    // CommonHeadersInterceptor second.
    return BootstrapOkHttpClientProvider(
      targetScope.getInstance(com.obnomex.utils.network.useragent.UserAgentInterceptor::class.java),
      targetScope.getInstance(CommonHeadersInterceptor::class.java),
    )
  }

  /**
   * Dependencies therefore resolve from the scope that asked for the provider.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
