/*
 * Toothpick factory for ConsentOverrideBackgroundActionHandler. It resolves the five dependencies
 * from the scope it is given, in constructor order. No annotations are reported, so each request
 * builds a new handler.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import consentanalytics.IxviZoTaggingPlan
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import app.platform.DeviceIdProvider
import toothpick.Factory
import toothpick.Scope

public class ConsentOverrideBackgroundActionHandler__Factory : Factory<ConsentOverrideBackgroundActionHandler> {
  override fun getTargetScope(scope: Scope): Scope {
    // Returns the requesting scope unchanged, so dependencies resolve from whichever scope asks.
    // DidomiSdk is still the single instance that its own factory places at the root.
    return scope
  }

  public override fun createInstance(scope: Scope): ConsentOverrideBackgroundActionHandler {
    val targetScope: Scope = getTargetScope(scope)
    // The lookup order must match the constructor's parameter order, since the arguments are
    // passed by position.
    val param1: DidomiSdk = targetScope.getInstance(DidomiSdk::class.java) as DidomiSdk
    val param2: GetDeviceConsentFromPurposesUseCase = targetScope.getInstance(GetDeviceConsentFromPurposesUseCase::class.java) as GetDeviceConsentFromPurposesUseCase
    val param3: DefaultUpdateDeviceConsentUseCase = targetScope.getInstance(DefaultUpdateDeviceConsentUseCase::class.java) as DefaultUpdateDeviceConsentUseCase
    val param4: DeviceIdProvider = targetScope.getInstance(DeviceIdProvider::class.java) as DeviceIdProvider
    val param5: IxviZoTaggingPlan = targetScope.getInstance(IxviZoTaggingPlan::class.java) as IxviZoTaggingPlan
    return ConsentOverrideBackgroundActionHandler(param1, param2, param3, param4, param5)
  }

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * All flags are false, so Toothpick caches nothing and every injection gets a fresh handler.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
