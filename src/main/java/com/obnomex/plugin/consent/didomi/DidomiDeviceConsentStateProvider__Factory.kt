/*
 * Toothpick factory that creates a DidomiDeviceConsentStateProvider by resolving its eight
 * constructor dependencies from the requesting scope.
 */
package com.obnomex.plugin.consent.didomi

import com.obnomex.component.config.domain.Config
import app.platform.DeviceIdProvider
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.IsDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import com.obnomex.plugin.consent.didomi.domain.usecase.DidomiIsTcfConsentSetUseCase
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import toothpick.Factory
import toothpick.Scope

class DidomiDeviceConsentStateProvider__Factory : Factory<DidomiDeviceConsentStateProvider> {
  /**
   * The class is unscoped, so the instance is built in the caller's scope, and its dependencies
   * resolve there or in that scope's parents.
   */
  override fun getTargetScope(scope: Scope) : Scope = scope

  override fun createInstance(scope: Scope) : DidomiDeviceConsentStateProvider {
    val targetScope = getTargetScope(scope)
    // The arguments are positional and must follow constructor order. Config is requested by its
    // interface, but the provider casts it to ConfigImpl, so the binding for Config reachable from
    // this scope must supply that class.
    return DidomiDeviceConsentStateProvider(targetScope.getInstance(DidomiSdk::class.java), targetScope.getInstance(Config::class.java), targetScope.getInstance(DidomiIsTcfConsentSetUseCase::class.java), targetScope.getInstance(IsDeviceConsentAlreadyUpdatedUseCase::class.java), targetScope.getInstance(UpdateDeviceConsentAlreadyUpdatedUseCase::class.java), targetScope.getInstance(DefaultUpdateDeviceConsentUseCase::class.java), targetScope.getInstance(GetDeviceConsentFromPurposesUseCase::class.java), targetScope.getInstance(DeviceIdProvider::class.java))
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * No singleton or releasable flags are set, so each injection creates a new provider.
   */
  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
