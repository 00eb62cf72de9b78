/*
 * Toothpick factory that creates a PartnersConsentConfigImpl by resolving Config from the scope
 * passed in. Every annotation query answers false, so the binding carries no scope, singleton or
 * releasable marking.
 */
package com.obnomex.shared.common.feature.consent.inject

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class PartnersConsentConfigImpl__Factory : Factory<PartnersConsentConfigImpl> {

  override fun createInstance(scope: Scope): PartnersConsentConfigImpl {
    // getTargetScope hands back the same scope, so the Config lookup runs against the caller's
    // scope.
    val scope = getTargetScope(scope)
    val parentImpl0 = scope.getInstance(Config::class.java) as Config
    return PartnersConsentConfigImpl(parentImpl0)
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
