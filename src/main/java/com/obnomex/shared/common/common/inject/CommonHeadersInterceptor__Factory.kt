/*
 * Toothpick factory for CommonHeadersInterceptor, whose two constructor arguments are strings
 * fetched by name from the requesting scope.
 */
package com.obnomex.shared.common.common.inject

import toothpick.Factory
import toothpick.Scope

class CommonHeadersInterceptor__Factory : Factory<CommonHeadersInterceptor> {
  override fun createInstance(scope: Scope): CommonHeadersInterceptor {
    val targetScope = getTargetScope(scope)
    // Plain Strings can only be told apart by a named binding, and each name is the full class
    // name of a qualifier annotation. The customer name comes before the version name, as in the
    // constructor.
    return CommonHeadersInterceptor(
      targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.CustomerName"),
      targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName"),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
