/*
 * Creates TvDeepLinkMatcher for Toothpick by fetching its six dependencies from the requesting
 * scope and passing them in constructor order. The scope is used as given, and every annotation
 * query returns false, so nothing is cached and each request yields a new matcher whose deep link
 * table is not yet built.
 */
package com.obnomex.shared.tv.feature.deeplink

import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplink.DeepLinkParamSanitizer
import deeplink2.DeepLinkConfig
import toothpick.Factory
import toothpick.Scope

class TvDeepLinkMatcher__Factory : Factory<TvDeepLinkMatcher> {
  override fun createInstance(scope: Scope): TvDeepLinkMatcher {
    val targetScope = getTargetScope(scope)
    // Construction is cheap: the config is only held for the lazy table, which is built on this
    // instance's first resolve.
    return TvDeepLinkMatcher(targetScope.getInstance(DeepLinkConfig::class.java), targetScope.getInstance(DeepLinkCreator::class.java), targetScope.getInstance(DeepLinkResourceProvider::class.java), targetScope.getInstance(ServiceCodeUrlFilterFactory::class.java), targetScope.getInstance(ServiceCodeUrlTransformerFactory::class.java), targetScope.getInstance(DeepLinkParamSanitizer::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
