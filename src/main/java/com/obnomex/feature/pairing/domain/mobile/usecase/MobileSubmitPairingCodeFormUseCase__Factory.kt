/*
 * Toothpick factory for MobileSubmitPairingCodeFormUseCase, resolving its three dependencies from
 * one scope and passing them in constructor order.
 */
package com.obnomex.feature.pairing.domain.mobile.usecase

import toothpick.Factory
import toothpick.Scope

class MobileSubmitPairingCodeFormUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.mobile.usecase.MobileSubmitPairingCodeFormUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.mobile.usecase.MobileSubmitPairingCodeFormUseCase {
    // getTargetScope returns the given scope, so all three lookups hit the scope that requested
    // the use case.
    val targetScope = getTargetScope(scope)
    // param1 to param3 must match the constructor's parameter order of LinkBoxUseCase, TaggingPlan
    // and FlashMessageConsumer, so reordering the constructor requires the same change here.
    val param1 = targetScope.getInstance(com.obnomex.feature.pairing.domain.mobile.usecase.LinkBoxUseCase::class.java) as com.obnomex.feature.pairing.domain.mobile.usecase.LinkBoxUseCase
    val param2 = targetScope.getInstance(analytics.TaggingPlan::class.java) as analytics.TaggingPlan
    val param3 = targetScope.getInstance(com.obnomex.component.flashmessage.FlashMessageConsumer::class.java) as com.obnomex.component.flashmessage.FlashMessageConsumer
    return com.obnomex.feature.pairing.domain.mobile.usecase.MobileSubmitPairingCodeFormUseCase(param1, param2, param3)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false, so Toothpick caches nothing and each request builds a new use case.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
