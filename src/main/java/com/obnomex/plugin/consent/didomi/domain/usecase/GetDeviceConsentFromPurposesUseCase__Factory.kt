/*
 * Toothpick factory that builds GetDeviceConsentFromPurposesUseCase from four instances looked up
 * in the scope it is given. Every annotation flag returns false, so Toothpick sees no scope,
 * singleton or releasable annotation on the class.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import consent.tcf.TcStringProvider as TcStringSupplier
import toothpick.Factory
import toothpick.Scope

class GetDeviceConsentFromPurposesUseCase__Factory : Factory<GetDeviceConsentFromPurposesUseCase> {
  override fun createInstance(scope: Scope): GetDeviceConsentFromPurposesUseCase {
    val targetScope = getTargetScope(scope)
    // The arguments must stay in the constructor's parameter order: filter, config use case, SDK,
    // TC string supplier.
    val instance = GetDeviceConsentFromPurposesUseCase(
        targetScope.getInstance(FilterDeviceConsentUseCase::class.java) as FilterDeviceConsentUseCase,
        targetScope.getInstance(GetDidomiConfigUseCase::class.java) as GetDidomiConfigUseCase,
        targetScope.getInstance(DidomiSdk::class.java) as DidomiSdk,
        targetScope.getInstance(TcStringSupplier::class.java) as TcStringSupplier
        )
    return instance
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Dependencies resolve in the scope passed to createInstance itself.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
