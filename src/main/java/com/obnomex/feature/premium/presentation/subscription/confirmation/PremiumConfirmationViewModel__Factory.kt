/*
 * Toothpick factory that assembles PremiumConfirmationViewModel from eight dependencies looked up
 * in the scope it is given. These are receipt checking, the user supplier, the resource manager,
 * clearing orphan purchases and reporting errors when retrieving them, field saving, the email
 * validation decision and subscription tagging. They are passed to the constructor by position.
 * The annotation flags all report false, so the view model is neither scoped nor a singleton.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import toothpick.Factory
import toothpick.Scope

class PremiumConfirmationViewModel__Factory : Factory<com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel> {
  override fun createInstance(scope: Scope): com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel {
    // The target scope is resolved once so that all eight lookups use the same scope, which here
    // is simply the scope passed in.
    val targetScope = getTargetScope(scope)
    // Each lookup is cast to the requested type, so any failed or mismatched lookup stops
    // construction before the view model is created.
    val param1 = targetScope.getInstance(com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase::class.java) as com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
    val param2 = targetScope.getInstance(com.obnomex.utils.user.store.UserSupplier::class.java) as com.obnomex.utils.user.store.UserSupplier
    val param3 = targetScope.getInstance(com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationResourceManager::class.java) as com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationResourceManager
    val param4 = targetScope.getInstance(com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase::class.java) as com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase
    val param5 = targetScope.getInstance(com.obnomex.feature.premium.domain.subscription.usecase.orphan.ReportOrphanPurchaseRetrievalErrorUseCase::class.java) as com.obnomex.feature.premium.domain.subscription.usecase.orphan.ReportOrphanPurchaseRetrievalErrorUseCase
    val param6 = targetScope.getInstance(com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase::class.java) as com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
    val param7 = targetScope.getInstance(com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase::class.java) as com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
    val param8 = targetScope.getInstance(com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan::class.java) as com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
    // Arguments are positional and must follow the constructor's parameter order whenever
    // dependencies are added or reordered.
    return com.obnomex.feature.premium.presentation.subscription.confirmation.PremiumConfirmationViewModel(param1, param2, param3, param4, param5, param6, param7, param8)
  }


  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
