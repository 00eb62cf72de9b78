/*
 * Toothpick factory that assembles an IxviZoUrlProviderImpl from a Config and a DeepLinkCreator
 * taken from the given scope. The annotation checks all return false, so Toothpick gets no scoping
 * or singleton marking for this binding.
 */
package com.obnomex.shared.common.feature.consent.inject

import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import toothpick.Factory
import toothpick.Scope

class IxviZoUrlProviderImpl__Factory : Factory<IxviZoUrlProviderImpl> {

  override fun createInstance(scope: Scope): IxviZoUrlProviderImpl {
    val scope = getTargetScope(scope)
    // The lookups follow the constructor's parameter order, with Config first and DeepLinkCreator
    // second, and each type must be bound in the scope.
    val parentImpl0 = scope.getInstance(Config::class.java) as Config
    val parentImpl1 = scope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator
    return IxviZoUrlProviderImpl(parentImpl0, parentImpl1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
