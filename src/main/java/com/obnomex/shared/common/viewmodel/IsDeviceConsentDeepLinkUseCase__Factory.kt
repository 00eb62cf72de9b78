/*
 * Creates IsDeviceConsentDeepLinkUseCase instances for Toothpick by fetching the DeepLinkResolver
 * bound in the requested scope and passing it to the constructor. Each annotation query returns
 * false, so the binding is neither scoped, singleton nor releasable, and getTargetScope keeps the
 * lookup in the scope it was given.
 */
package com.obnomex.shared.common.viewmodel

import deeplink.DeepLinkResolver
import toothpick.Factory
import toothpick.Scope

// Factory for IsDeviceConsentDeepLinkUseCase
class IsDeviceConsentDeepLinkUseCase__Factory : Factory<IsDeviceConsentDeepLinkUseCase> {

  override fun createInstance(scope: Scope): IsDeviceConsentDeepLinkUseCase {
    val target = getTargetScope(scope)
    return IsDeviceConsentDeepLinkUseCase(target.getInstance(DeepLinkResolver::class.java) as DeepLinkResolver)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

}
