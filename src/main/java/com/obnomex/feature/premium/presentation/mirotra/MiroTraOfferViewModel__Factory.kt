/*
 * Builds a MiroTraOfferViewModel for Toothpick by resolving seventeen dependencies from one scope
 * and passing them to the view model's constructor in a single call. createInstance first asks
 * getTargetScope which scope to read from. Here that is the scope passed in, so bindings come from
 * the caller's scope and its parents. The five flag methods all return false, so Toothpick keeps
 * no view model for reuse. Every request therefore builds a new one with freshly looked-up
 * dependencies.
 */
package com.obnomex.feature.premium.presentation.mirotra

import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.domain.usecase.GetFormByFlowNameUseCase
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import premium3.PremiumSubscriptionCallbacks
import com.obnomex.feature.premium.domain.subscription.usecase.ComputeUpgradeReplacementModeUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsLoadingUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ObserveUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import app.premium2.StringResourceSource
import app.premium2.StringResourceLookup
import app.zendevan.MiroTraContract
import com.obnomex.feature.premium.presentation.offer.SimplePeriod
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import app.user.state.UserSessionState
import toothpick.Factory
import toothpick.ktx.getInstance
import toothpick.Scope

/**
 * Toothpick factory for MiroTraOfferViewModel. Every annotation flag below is false, so
 * Toothpick neither caches nor releases the result, and each createInstance call builds a new view
 * model.
 */
class MiroTraOfferViewModel__Factory : Factory<MiroTraOfferViewModel> {
    override fun createInstance(scope: Scope): MiroTraOfferViewModel {
        // Every lookup below goes through targetScope, so changing getTargetScope moves where all
        // seventeen dependencies are found.
        val targetScope = getTargetScope(scope)
        val computeUpgradeReplacementMode = targetScope.getInstance<ComputeUpgradeReplacementModeUseCase>()
        val getSubscribableOffers = targetScope.getInstance<GetSubscribableOffersUseCase>()
        val observeUserSubscriptions = targetScope.getInstance<ObserveUserSubscriptionsUseCase>()
        val isLoadingUserSubscriptions = targetScope.getInstance<IsLoadingUserSubscriptionsUseCase>()
        val getFormByFlowName = targetScope.getInstance<GetFormByFlowNameUseCase>()
        val combineProfileFieldsHelper = targetScope.getInstance<CombineProfileFieldsHelper>()
        val getBundleStrings = targetScope.getInstance<GetBundleStringsUseCase>()
        val taggingPlan = targetScope.getInstance<PremiumSubscriptionCallbacks>()
        val subscribeWarningResourceProvider = targetScope.getInstance<PremiumOffersSubscribeWarningResourceProvider>()
        val isOfferSubscribed = targetScope.getInstance<IsOfferSubscribedUseCase>()
        val userSupplier = targetScope.getInstance<UserSessionState>()
        val refreshUserSubscriptions = targetScope.getInstance<RefreshUserSubscriptionsUseCase>()
        val config = targetScope.getInstance<Config>()
        val deepLinkCreator = targetScope.getInstance<DeepLinkCreator>()
        val freeTrialPeriodResourceProvider = targetScope.getInstance<StringResourceSource>()
        // This is the only qualified lookup: it takes the StringResourceLookup binding registered
        // under SimplePeriod rather than an unqualified binding of that type.
        val periodResourceProvider = targetScope.getInstance<StringResourceLookup>(SimplePeriod::class)
        val resourceProvider = targetScope.getInstance<MiroTraContract>()
        // Arguments are passed by position in the constructor's order, so when the constructor's
        // parameters change this list must change with them.
        return MiroTraOfferViewModel(computeUpgradeReplacementMode, getSubscribableOffers, observeUserSubscriptions, isLoadingUserSubscriptions, getFormByFlowName, combineProfileFieldsHelper, getBundleStrings, taggingPlan, subscribeWarningResourceProvider, isOfferSubscribed, userSupplier, refreshUserSubscriptions, config, deepLinkCreator, freeTrialPeriodResourceProvider, periodResourceProvider, resourceProvider)
      }

    /**
     * Returns the scope unchanged, so the view model is built in whatever scope requested it
     * rather than in a named or root scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
      }

    /**
     * False here and in the four flag methods below tells Toothpick to keep no provider or
     * instance, so createInstance runs again on each injection.
     */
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
