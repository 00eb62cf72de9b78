/*
 * Creates DeepLinkCreatorImpl for Toothpick by resolving its three dependencies from the scope and
 * passing them in constructor order. All annotation flags are false and getTargetScope returns the
 * scope it receives.
 */
package com.obnomex.component.deeplink.domain.creator

import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.config.domain.Config
import deeplink2.DeepLinkConfig
import toothpick.Factory
import toothpick.Scope

@Suppress("PrivatePropertyName")
class DeepLinkCreatorImpl__Factory : Factory<com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl> {
  override fun createInstance(scope: Scope): com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl {
    // Resolved once and reused, so all three lookups run against the same scope; the arguments
    // must stay in the order resource provider, DeepLinkConfig, Config to match the constructor.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DeepLinkResourceProvider::class.java) as DeepLinkResourceProvider
    val param2 = targetScope.getInstance(DeepLinkConfig::class.java) as DeepLinkConfig
    val param3 = targetScope.getInstance(Config::class.java) as Config
    return com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl(param1, param2, param3)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
