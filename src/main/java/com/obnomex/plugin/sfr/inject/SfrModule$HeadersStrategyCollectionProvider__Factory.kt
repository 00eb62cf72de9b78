/*
 * Builds a HeadersStrategyCollectionProvider for Toothpick by pulling each of its eleven header
 * strategies out of the scope it is asked to resolve from. createInstance looks every dependency
 * up in the scope that getTargetScope returns. The flag methods all report false, so caching is
 * left to how SfrModule binds the provider.
 */
package com.obnomex.plugin.sfr.inject

import toothpick.Scope

@Suppress("ClassName")
public class `SfrModule$HeadersStrategyCollectionProvider__Factory` : toothpick.Factory<com.obnomex.plugin.sfr.inject.SfrModule.HeadersStrategyCollectionProvider> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.inject.SfrModule.HeadersStrategyCollectionProvider {
    val targetScope = getTargetScope(scope)

    // Arguments are looked up and passed in the same order as the provider's constructor
    // parameters, which is also the order the provider later hands them to
    // HeadersStrategyCollection. Each type is distinct, so reordering them here without changing
    // the constructor fails to compile.
    return com.obnomex.plugin.sfr.inject.SfrModule.HeadersStrategyCollectionProvider(targetScope.getInstance(com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.component.account.data.AccountIdHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.IptvHomeIdHeaderStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.DeviceIdHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.DeviceNameHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.feature.pairing.data.tv.header.PairedBoxHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.AdvertisingIdHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.shared.common.feature.authentication.strategy.PlatformHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.plugin.sfr.header.SfrExternalAccessHeadersStrategy::class.java), targetScope.getInstance(com.obnomex.plugin.sfr.header.SfrExternalAdIdHeadersStrategy::class.java))
  }

  /**
   * Returns the caller's scope unchanged, so dependencies resolve from wherever the provider is
   * requested rather than from a fixed parent scope.
   */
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
