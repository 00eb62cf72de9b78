/*
 * Creates SfrExternalSubscriptionAccessConfigProvider by fetching Config from the requesting
 * scope, which getTargetScope returns as is; every annotation flag is false, so this factory
 * caches nothing itself.
 */
package com.obnomex.plugin.sfr.inject

import toothpick.Scope

@Suppress("ClassName")
public class `SfrModule$SfrExternalSubscriptionAccessConfigProvider__Factory` : toothpick.Factory<com.obnomex.plugin.sfr.inject.SfrModule.SfrExternalSubscriptionAccessConfigProvider> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.inject.SfrModule.SfrExternalSubscriptionAccessConfigProvider {
    val targetScope = getTargetScope(scope)

    // Config is only read later, inside the provider's get, so creating the provider does not
    // touch the app launch values.
    return com.obnomex.plugin.sfr.inject.SfrModule.SfrExternalSubscriptionAccessConfigProvider(targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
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
}
