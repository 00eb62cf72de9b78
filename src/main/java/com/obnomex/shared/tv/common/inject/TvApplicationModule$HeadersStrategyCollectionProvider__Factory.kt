/*
 * Creates HeadersStrategyCollectionProvider for Toothpick by resolving its eight header strategies
 * from the scope and handing them to the constructor. The scope passed in is used directly as the
 * target scope, so each strategy comes from whatever bindings that scope can reach. All five
 * annotation flags return false. Reuse of the resulting collection is set by providesSingleton in
 * TvApplicationModule, not by this factory.
 */
package com.obnomex.shared.tv.common.inject

import com.obnomex.component.account.data.AccountIdHeadersStrategy
import com.obnomex.feature.pairing.data.tv.header.PairedBoxHeadersStrategy
import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.AdvertisingIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceIdHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.DeviceNameHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.PlatformHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy

import toothpick.Scope

class `TvApplicationModule$HeadersStrategyCollectionProvider__Factory` :
    toothpick.Factory<TvApplicationModule.HeadersStrategyCollectionProvider> {
  override fun createInstance(scope: Scope): TvApplicationModule.HeadersStrategyCollectionProvider {
      val targetScope = getTargetScope(scope)
      // Arguments are positional, so this order must stay aligned with the constructor's parameter
      // list. Each cast throws ClassCastException if the scope returns an object of another type.
      return TvApplicationModule.HeadersStrategyCollectionProvider(
          (targetScope.getInstance(PairedUserIdHeadersStrategy::class.java)) as
              PairedUserIdHeadersStrategy,
          (targetScope.getInstance(AccountIdHeadersStrategy::class.java)) as
              AccountIdHeadersStrategy,
          (targetScope.getInstance(ProfileIdHeadersStrategy::class.java)) as
              ProfileIdHeadersStrategy,
          (targetScope.getInstance(DeviceIdHeadersStrategy::class.java)) as
              DeviceIdHeadersStrategy,
          (targetScope.getInstance(DeviceNameHeadersStrategy::class.java)) as
              DeviceNameHeadersStrategy,
          (targetScope.getInstance(PairedBoxHeadersStrategy::class.java)) as
              PairedBoxHeadersStrategy,
          (targetScope.getInstance(AdvertisingIdHeadersStrategy::class.java)) as
              AdvertisingIdHeadersStrategy,
          (targetScope.getInstance(PlatformHeadersStrategy::class.java)) as
              PlatformHeadersStrategy)
  }

  /**
   * Returning the scope unchanged means the provider is created in the requesting scope rather
   * than in one chosen by a scope annotation.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): kotlin.Boolean = false

  override fun hasSingletonAnnotation(): kotlin.Boolean = false

  override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

  override fun hasScopeAnnotation(): kotlin.Boolean = false

  override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
}
