/*
 * Creates ConfigMonetizationModelProvider by resolving Config from the passed scope and handing it
 * to the constructor. Every flag method returns false, so Toothpick keeps no shared instance and
 * builds one per request.
 */
package com.obnomex.shared.common.component.monetization

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class ConfigMonetizationModelProvider__Factory : Factory<com.obnomex.shared.common.component.monetization.ConfigMonetizationModelProvider> {

  override fun createInstance(scope: Scope): com.obnomex.shared.common.component.monetization.ConfigMonetizationModelProvider {
    // The lookup result is cast straight to Config, so a binding of another type would fail here
    // with a ClassCastException.
    val config = getTargetScope(scope).getInstance(Config::class.java) as Config
    return com.obnomex.shared.common.component.monetization.ConfigMonetizationModelProvider(config)
  }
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
