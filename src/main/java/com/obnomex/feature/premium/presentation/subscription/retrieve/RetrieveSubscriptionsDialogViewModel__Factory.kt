/*
 * Toothpick factory for the retrieve-subscriptions view model. It resolves the two use cases and
 * Config from the requested scope and passes them to the constructor. Because getTargetScope
 * returns its argument unchanged, the dependencies come from whichever scope made the request. All
 * annotation flags are false, so each call builds a new view model, and each new view model starts
 * its own retrieval.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import toothpick.Factory
import toothpick.Scope

class RetrieveSubscriptionsDialogViewModel__Factory : Factory<RetrieveSubscriptionsDialogViewModel> {

  override fun createInstance(scope: Scope): RetrieveSubscriptionsDialogViewModel {
    val targetScope = getTargetScope(scope)
    // The arguments are positional and must stay in the constructor's order: the purchases use
    // case, then the receipt use case, then Config.
    return RetrieveSubscriptionsDialogViewModel(
        targetScope.getInstance(GetRetrievablePurchasesUseCase::class.java) as GetRetrievablePurchasesUseCase,
        targetScope.getInstance(CheckReceiptUseCase::class.java) as CheckReceiptUseCase,
        targetScope.getInstance(Config::class.java) as Config
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

}
