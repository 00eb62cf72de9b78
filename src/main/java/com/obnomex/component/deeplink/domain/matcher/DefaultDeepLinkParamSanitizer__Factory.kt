/*
 * Creates DefaultDeepLinkParamSanitizer for Toothpick, passing it the sanitize configuration list
 * found in the given scope; it declares no scope or singleton binding.
 */
package com.obnomex.component.deeplink.domain.matcher

import deeplink.DeepLinkParamSanitizer
import toothpick.Factory
import toothpick.Scope

@Suppress("PrivatePropertyName")
class DefaultDeepLinkParamSanitizer__Factory : Factory<com.obnomex.component.deeplink.domain.matcher.DefaultDeepLinkParamSanitizer> {
  override fun createInstance(scope: Scope): com.obnomex.component.deeplink.domain.matcher.DefaultDeepLinkParamSanitizer {
    // The lookup key is the raw List class, so whichever List is bound under that key is used; its
    // element type is only assumed by the cast.
    val param1 = getTargetScope(scope).getInstance(List::class.java) as List<DeepLinkParamSanitizer.Configuration>
    return com.obnomex.component.deeplink.domain.matcher.DefaultDeepLinkParamSanitizer(param1)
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
