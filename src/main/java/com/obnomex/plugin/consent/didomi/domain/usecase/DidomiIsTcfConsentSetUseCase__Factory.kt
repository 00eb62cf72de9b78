/*
 * Toothpick factory that creates a new DidomiIsTcfConsentSetUseCase on each request. It takes
 * DidomiSdk and the tagging plan from the requesting scope, in constructor order.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.plugin.consent.didomi.data.DidomiSdk
import toothpick.Factory
import toothpick.Scope

public class DidomiIsTcfConsentSetUseCase__Factory : Factory<DidomiIsTcfConsentSetUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // The scope passes through unchanged, yet DidomiSdk still resolves to the root-scoped instance
    // that its own factory declares.
    return scope
  }

  public override fun createInstance(scope: Scope): DidomiIsTcfConsentSetUseCase {
    val targetScope: Scope = getTargetScope(scope)
    val param1: DidomiSdk = targetScope.getInstance(DidomiSdk::class.java) as DidomiSdk
    val param2: DeviceConsentTaggingPlan = targetScope.getInstance(DeviceConsentTaggingPlan::class.java) as DeviceConsentTaggingPlan
    return DidomiIsTcfConsentSetUseCase(param1, param2)
  }

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * All flags are false, so nothing is cached and each getInstance call builds a new use case.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
