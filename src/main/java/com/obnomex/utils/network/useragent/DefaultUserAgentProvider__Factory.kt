/*
 * Toothpick factory that builds DefaultUserAgentProvider from two qualified values in the
 * requesting scope: the app version code and the platform code.
 */
package com.obnomex.utils.network.useragent

import toothpick.Factory
import toothpick.Scope

class DefaultUserAgentProvider__Factory : Factory<DefaultUserAgentProvider> {
  override fun createInstance(scope: Scope): DefaultUserAgentProvider {
    val targetScope = getTargetScope(scope)
    // Each lookup names its qualifier annotation by full class name. The version code is requested
    // as the primitive long type and cast to Long. The arguments follow constructor order, version
    // code first.
    return DefaultUserAgentProvider(
      targetScope.getInstance(java.lang.Long.TYPE, "com.obnomex.utils.platform.inject.VersionCode") as Long,
      targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformCode"),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
