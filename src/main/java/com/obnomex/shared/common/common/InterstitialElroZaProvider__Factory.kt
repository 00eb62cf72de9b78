/*
 * Toothpick factory that builds InterstitialElroZaProvider from a ConfigElroZaFactory taken from
 * the requesting scope, constructing a new provider on each call.
 */
package com.obnomex.shared.common.common

import com.obnomex.component.ad.limiter.config.ConfigElroZaFactory
import toothpick.Factory
import toothpick.Scope

class InterstitialElroZaProvider__Factory : Factory<InterstitialElroZaProvider> {
  override fun createInstance(scope: Scope): InterstitialElroZaProvider {
    val targetScope = getTargetScope(scope)
    // Toothpick resolves ConfigElroZaFactory through its own binding or factory, so whether it is
    // shared depends on that binding, not on this class.
    val param1 = targetScope.getInstance(ConfigElroZaFactory::class.java)
    return InterstitialElroZaProvider(param1)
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
