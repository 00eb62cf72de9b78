/*
 * Toothpick factory that builds PremiumSubscriptionViewModel by resolving each constructor
 * dependency from a scope and passing them in constructor order. getTargetScope returns the given
 * scope unchanged, so every lookup runs in the caller's scope. Every annotation query answers
 * false, so the factory declares no scope, singleton or releasable binding.
 */
package com.obnomex.feature.premium.presentation.subscription.parent


import toothpick.Factory
import toothpick.Scope

class PremiumSubscriptionViewModel__Factory : Factory<com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel> {
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel {
    val targetScope = getTargetScope(scope)
    // Lookups follow the constructor order: use case, QR params supplier, QR params consumer,
    // callbacks, then resource provider; any new constructor parameter needs a matching lookup
    // here, and each call builds a fresh view model.
    return com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionViewModel(targetScope.getInstance(com.obnomex.feature.premium.presentation.subscription.usecase.InitializeSubscriptionFlowUseCase::class.java) as com.obnomex.feature.premium.presentation.subscription.usecase.InitializeSubscriptionFlowUseCase, targetScope.getInstance(app.pairing2.PendingQrCodeScannedParamsStoreSupplier::class.java) as app.pairing2.PendingQrCodeScannedParamsStoreSupplier, targetScope.getInstance(app.pairing2.PendingQrCodeScannedParamsStoreConsumer::class.java) as app.pairing2.PendingQrCodeScannedParamsStoreConsumer, targetScope.getInstance(premium3.PremiumSubscriptionCallbacks::class.java) as premium3.PremiumSubscriptionCallbacks, targetScope.getInstance(com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionResourceProvider::class.java) as com.obnomex.feature.premium.presentation.subscription.parent.PremiumSubscriptionResourceProvider)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With no scope or singleton annotation reported, nothing here asks Toothpick to reuse an
   * instance.
   */
  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
