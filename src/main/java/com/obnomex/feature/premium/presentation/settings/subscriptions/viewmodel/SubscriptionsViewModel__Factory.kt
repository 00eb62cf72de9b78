/*
 * Toothpick factory for SubscriptionsViewModel. It resolves the six constructor dependencies from
 * the given scope, in constructor order, and passes them to the constructor. getTargetScope
 * returns that scope unchanged, and every annotation query returns false.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.presentation.subscription.usecase.FormatPriceAndPeriodUseCase
import com.obnomex.component.config.domain.Config
import premium2.PremiumSubscriptionView
import app.subscription3.SubscriptionsResourceManager
import toothpick.Factory
import toothpick.Scope

class SubscriptionsViewModel__Factory : Factory<SubscriptionsViewModel> {
  /**
   * Each call builds a new view model, whose init sends its own load request.
   */
  override fun createInstance(scope: Scope): SubscriptionsViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Config::class.java) as Config
    // The scope's binding for SubscriptionsResourceManager must be an
    // AndroidSubscriptionsResourceManager, since the view model casts to that type during
    // construction.
    val param2 = targetScope.getInstance(SubscriptionsResourceManager::class.java) as SubscriptionsResourceManager
    val param3 = targetScope.getInstance(FormatPriceAndPeriodUseCase::class.java) as FormatPriceAndPeriodUseCase
    val param4 = targetScope.getInstance(GetCurrentSubscriptionsUseCase::class.java) as GetCurrentSubscriptionsUseCase
    val param5 = targetScope.getInstance(GetRetrievablePurchasesUseCase::class.java) as GetRetrievablePurchasesUseCase
    val param6 = targetScope.getInstance(PremiumSubscriptionView::class.java) as PremiumSubscriptionView
    return SubscriptionsViewModel(param1, param2, param3, param4, param5, param6)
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

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
