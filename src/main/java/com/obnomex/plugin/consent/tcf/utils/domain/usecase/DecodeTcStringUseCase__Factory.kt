/*
 * Builds DecodeTcStringUseCase instances for the Toothpick injector: createInstance fetches a
 * Base64Decoder and a DeviceConsentTaggingPlan from the scope and passes them to the constructor.
 * Every annotation flag returns false, so each call creates a new instance.
 */
package com.obnomex.plugin.consent.tcf.utils.domain.usecase

import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import decoder.Base64Decoder
import toothpick.Factory
import toothpick.Scope

class DecodeTcStringUseCase__Factory : Factory<DecodeTcStringUseCase> {
  override fun createInstance(scope: Scope): DecodeTcStringUseCase {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(Base64Decoder::class.java)
    val param2 = scope.getInstance(DeviceConsentTaggingPlan::class.java)
    return DecodeTcStringUseCase(param1, param2)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the caller's scope unchanged, so dependencies are looked up there.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
