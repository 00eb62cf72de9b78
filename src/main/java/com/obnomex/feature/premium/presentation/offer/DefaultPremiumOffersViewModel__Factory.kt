/*
 * Builds a DefaultPremiumOffersViewModel for the Toothpick dependency injection library.
 * createInstance resolves nineteen dependencies from the scope that getTargetScope returns, which
 * is the requesting scope itself, and passes them to the view model's constructor. Every
 * has...Annotation method returns false, so the view model is not tied to a scope or kept as a
 * singleton. Each createInstance call constructs a new view model.
 */
package com.obnomex.feature.premium.presentation.offer


import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.domain.usecase.GetFormByFlowNameUseCase
import com.obnomex.feature.premium.domain.offer.usecase.GetEmptyOffersPageModeConfigUseCase
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider
import premium3.PremiumSubscriptionCallbacks
import com.obnomex.feature.premium.domain.subscription.usecase.ComputeUpgradeReplacementModeUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsLoadingUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ObserveUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import app.user.state.UserSessionState
import app.premium2.StringResourceLookup
import app.premium2.StringResourceSource
import app.premium2.TextSource
import toothpick.Factory
import toothpick.Scope

class DefaultPremiumOffersViewModel__Factory : Factory<DefaultPremiumOffersViewModel> {
  override fun createInstance(scope: Scope): DefaultPremiumOffersViewModel {
    // The target scope is the scope passed in, so every dependency below comes from the scope that
    // asked for the view model.
    val targetScope = getTargetScope(scope)
    // The lookups run in constructor order, param1 through param19, because the constructor call
    // at the end takes its arguments by position.
    val param1 = targetScope.getInstance(ComputeUpgradeReplacementModeUseCase::class.java)
    val param2 = targetScope.getInstance(GetSubscribableOffersUseCase::class.java)
    val param3 = targetScope.getInstance(ObserveUserSubscriptionsUseCase::class.java)
    val param4 = targetScope.getInstance(IsLoadingUserSubscriptionsUseCase::class.java)
    val param5 = targetScope.getInstance(GetFormByFlowNameUseCase::class.java)
    val param6 = targetScope.getInstance(CombineProfileFieldsHelper::class.java)
    val param7 = targetScope.getInstance(GetBundleStringsUseCase::class.java)
    val param8 = targetScope.getInstance(PremiumSubscriptionCallbacks::class.java)
    val param9 = targetScope.getInstance(PremiumOffersSubscribeWarningResourceProvider::class.java)
    val param10 = targetScope.getInstance(IsOfferSubscribedUseCase::class.java)
    val param11 = targetScope.getInstance(UserSessionState::class.java)
    val param12 = targetScope.getInstance(RefreshUserSubscriptionsUseCase::class.java)
    val param13 = targetScope.getInstance(Config::class.java)
    val param14 = targetScope.getInstance(DeepLinkCreator::class.java)
    val param15 = targetScope.getInstance(StringResourceSource::class.java)
    // This is the only named lookup. It asks for the StringResourceLookup bound under the fully
    // qualified class name of SimplePeriod, not the unnamed binding, so that named binding must
    // exist in the scope.
    val param16 = targetScope.getInstance(StringResourceLookup::class.java, SimplePeriod::class.java.name)
    val param17 = targetScope.getInstance(TextSource::class.java)
    val param18 = targetScope.getInstance(GetEmptyOffersPageModeConfigUseCase::class.java)
    val param19 = targetScope.getInstance(PartnerStoreDeeplinkProvider::class.java)
    // The arguments are passed by position, so adding, removing or reordering a constructor
    // parameter means changing this call and the lookups above together.
    return DefaultPremiumOffersViewModel(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14, param15, param16, param17, param18, param19)
  }

  /**
   * The scope is returned unchanged, so the view model is built in whichever scope requests it,
   * with no move to a parent or annotated scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * This and the four flags below all return false. The class has no scope, singleton or
   * releasable annotation, so Toothpick creates a fresh instance on each request instead of
   * reusing a cached one.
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
