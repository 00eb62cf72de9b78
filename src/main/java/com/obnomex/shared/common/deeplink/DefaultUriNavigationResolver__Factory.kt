/*
 * Creates DefaultUriNavigationResolver from the given scope. It fetches the
 * deeplink.DeepLinkResolver binding, aliased DeepLinkMatcher in the resolver's imports, along with
 * the deep-link use case, casts both, and passes them to the constructor.
 */
package com.obnomex.shared.common.deeplink

import toothpick.Factory
import toothpick.Scope

class DefaultUriNavigationResolver__Factory : Factory<com.obnomex.shared.common.deeplink.DefaultUriNavigationResolver> {

  override fun createInstance(scope: Scope): com.obnomex.shared.common.deeplink.DefaultUriNavigationResolver {
    val targetScope = getTargetScope(scope)
    val deepLinkMatcher = targetScope.getInstance(deeplink.DeepLinkResolver::class.java) as deeplink.DeepLinkResolver
    val deepLinkToNavigationRequest = targetScope.getInstance(com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase::class.java) as com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
    return com.obnomex.shared.common.deeplink.DefaultUriNavigationResolver(deepLinkMatcher, deepLinkToNavigationRequest)
  }
  /**
   * Returns the caller's scope. Together with every flag below being false, this makes Toothpick
   * build a fresh resolver on each request.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
