/*
 * Builds GetGoogleAnalyticsSessionIdUseCase for Toothpick. It resolves a Context and a
 * DeviceConsentSupplier from the requesting scope, which getTargetScope returns unchanged, and
 * passes them to the constructor. All annotation flags are false, so the use case is unscoped and
 * is not a singleton.
 */
package com.obnomex.plugin.google.analytics.domain.usecase

import toothpick.Factory
import toothpick.Scope

class GetGoogleAnalyticsSessionIdUseCase__Factory : Factory<com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    // Positional order matters here: Context first, then the consent supplier.
    val param2 = targetScope.getInstance(com.obnomex.feature.consent.device.manager.DeviceConsentSupplier::class.java) as com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
    return com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsSessionIdUseCase(param1, param2
    )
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

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
