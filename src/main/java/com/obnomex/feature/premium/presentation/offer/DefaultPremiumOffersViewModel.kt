/*
 * Drives the premium offers screen by folding the inherited action stream through
 * PremiumOffersReducer into a sealed ViewState, dropping repeats, switching to the Android main
 * thread and passing each state to PremiumOffersStateConsumer. state is a MutableStateFlow seeded
 * with NotInitialized and read back through getCurrentViewState. The two button-text functions
 * choose strings from the authentication flag and a boolean resource. The initial state already
 * carries the account button text. Every ViewState variant carries that text and an OffersDelta,
 * and every variant except NotInitialized also carries screen arguments.
 */
package com.obnomex.feature.premium.presentation.offer

import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.usecase.GetFormByFlowNameUseCase
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.usecase.GetEmptyOffersPageModeConfigUseCase
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ComputeUpgradeReplacementModeUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsLoadingUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ObserveUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.offers.ContentPremiumOffersModel
import premium.offers.EmptyDynamicPremiumOffersModel
import premium.offers.EmptyStandardPremiumOffersModel
import premium.offers.PartnerOffersModel
import com.obnomex.feature.premium.domain.partner.PartnerStoreDeeplinkProvider
import app.premium.subscription.ErrorLogConsumer
import app.premium2.PremiumOfferContract as OffersModelContract
import premium.PremiumOfferCatalogContract
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import app.premium2.StringResourceLookup
import app.premium2.StringResourceSource
import app.premium2.TextSource
import app.premium2.ViewStateContract
import premium3.PremiumSubscriptionCallbacks
import app.user.state.UserSessionState

/**
 * Premium offers view model whose state is reduced from the base class' action stream.
 */
class DefaultPremiumOffersViewModel @Inject constructor(
    computeUpgradeReplacementMode: ComputeUpgradeReplacementModeUseCase,
    getSubscribableOffers: GetSubscribableOffersUseCase,
    observeUserSubscriptions: ObserveUserSubscriptionsUseCase,
    isLoadingUserSubscriptions: IsLoadingUserSubscriptionsUseCase,
    getFormByFlowName: GetFormByFlowNameUseCase,
    combineProfileFields: CombineProfileFieldsHelper,
    getBundleStrings: GetBundleStringsUseCase,
    taggingPlan: PremiumSubscriptionCallbacks,
    subscribeWarningResourceProvider: PremiumOffersSubscribeWarningResourceProvider,
    val isOfferSubscribed: IsOfferSubscribedUseCase,
    userSupplier: UserSessionState,
    refreshUserSubscriptions: RefreshUserSubscriptionsUseCase,
    config: Config,
    val deepLinkCreator: DeepLinkCreator,
    val freeTrialPeriodResourceProvider: StringResourceSource,
    val priceTrialPeriodResourceProvider: StringResourceLookup,
    val defaultPremiumOffersResourceProvider: TextSource,
    val getEmptyOffersPageModeConfig: GetEmptyOffersPageModeConfigUseCase,
    val partnerStoreDeeplinkProvider: PartnerStoreDeeplinkProvider,
) : PremiumOffersViewModel(
    computeUpgradeReplacementMode,
    getSubscribableOffers,
    userSupplier,
    observeUserSubscriptions,
    isLoadingUserSubscriptions,
    getFormByFlowName,
    combineProfileFields,
    getBundleStrings,
    taggingPlan,
    subscribeWarningResourceProvider,
    refreshUserSubscriptions,
    config,
    deepLinkCreator,
    isOfferSubscribed,
) {

    // The account text is computed once, from isAuthenticated at construction. state is declared
    // above init, so it is already assigned when the subscription below starts delivering.
    val state = MutableStateFlow<ViewState>(ViewState.NotInitialized(getAccountButtonTextFor(userSupplier.isAuthenticated())))

    // scan emits its seed first and then one state per action. Because the variants are data
    // classes, distinctUntilChanged compares them by value, so an action that reduces to an equal
    // state is not delivered again. Errors go to ErrorLogConsumer and completion runs the empty
    // action.
    init {
        // Reduce the actions into view states, starting from the not initialized state
        val disposable = actions.scan(
            ViewState.NotInitialized(getAccountButtonTextFor(userSupplier.isAuthenticated())),
            PremiumOffersReducer(this)
        ).distinctUntilChanged().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(PremiumOffersStateConsumer(this@DefaultPremiumOffersViewModel), ErrorLogConsumer, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        // Keeps the subscription handle in the inherited disposables collection instead of
        // dropping it.
        disposables.add(disposable)
    }

    // Reads a snapshot of the current value through a read-only view; it does not subscribe.
    private val currentState: ViewState get() = state.asStateFlow().value

    // Callers get the current state typed only as ViewStateContract.
    fun getCurrentViewState(): ViewStateContract {
        return currentState
    }

    fun getSubscriptionButtonText(isUserAuthenticated: Boolean): String {
        // Precondition: the injected TextSource must be a DefaultPremiumOffersResourceProvider, or
        // this cast throws ClassCastException.
        val provider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
        // Branch order matters. The resource flag is read only for authenticated users, because &&
        // short-circuits for guests. For example, authenticated with the flag false falls through
        // to the subscribe text, and a guest gets the guest text whatever the flag is.
        return when {
            // 2131034114 is a boolean resource
            isUserAuthenticated && provider.context.resources.getBoolean(2131034114) -> {
                // The same string as the first branch of getAccountButtonTextFor.
                provider.context.getString(R.string.premium_offers_account_cta_v2_waystest_manage_offers)
            }

            isUserAuthenticated -> {
                provider.context.getString(R.string.premium_offers_subscribe_cta)
            }

            else -> {
                provider.context.getString(R.string.premium_offers_subscribe_guest_cta)
            }
        }
    }

    // Same branch structure as getSubscriptionButtonText. Only the second and third strings
    // differ: authenticated with the flag false gives the account text, and a guest gets the guest
    // account text.
    fun getAccountButtonTextFor(isUserAuthenticated: Boolean): String {
        val provider = defaultPremiumOffersResourceProvider as DefaultPremiumOffersResourceProvider
        return when {
            // 2131034114 is a boolean resource
            isUserAuthenticated && provider.context.resources.getBoolean(2131034114) -> {
                provider.context.getString(R.string.premium_offers_account_cta_v2_waystest_manage_offers)
            }

            isUserAuthenticated -> {
                provider.context.getString(R.string.premium_offers_account_cta)
            }

            else -> {
                provider.context.getString(R.string.premium_offers_guest_account_cta)
            }
        }
    }

    // Every variant exposes accountButtonText. Every variant except NotInitialized also implements
    // OfferScreenComponent and carries arguments. delta defaults to NoDeltaObject.
    sealed class ViewState : ViewStateContract {
        abstract val accountButtonText: String
        
        /**
         * The only variant without arguments; it is used both as the flow's seed and as the scan
         * seed.
         */
        data class NotInitialized(
            override val accountButtonText: String,
            val delta: OffersDelta = NoDeltaObject
        ) : ViewState()

        data class Loading(
            override val accountButtonText: String,
            override val arguments: Arguments,
            val delta: OffersDelta = NoDeltaObject
        ) : ViewState(), OfferScreenComponent

        /**
         * The only variant with a message string.
         */
        data class Error(
            override val accountButtonText: String,
            override val arguments: Arguments,
            val delta: OffersDelta = NoDeltaObject,
            val message: String
        ) : ViewState(), OfferScreenComponent

        /**
         * The only variant that also implements PremiumOfferCatalogContract, holding both the
         * offers list and the form items next to its content model.
         */
        data class ContentSuccess(
            override val accountButtonText: String,
            override val arguments: Arguments,
            override val items: List<SubscribableOffer>,
            override val formItems: List<FormItem>,
            val delta: OffersDelta = NoDeltaObject,
            val model: ContentPremiumOffersModel
        ) : ViewState(), OfferScreenComponent, PremiumOfferCatalogContract

        /**
         * The three remaining success variants differ only in their model type; each implements
         * OffersModelContract.
         */
        data class PartnerSuccess(
            override val arguments: Arguments,
            override val accountButtonText: String,
            val delta: OffersDelta = NoDeltaObject,
            val model: PartnerOffersModel
        ) : ViewState(), OfferScreenComponent, OffersModelContract

        data class EmptyStandardSuccess(
            override val arguments: Arguments,
            override val accountButtonText: String,
            val delta: OffersDelta = NoDeltaObject,
            val model: EmptyStandardPremiumOffersModel
        ) : ViewState(), OfferScreenComponent, OffersModelContract

        data class EmptyDynamicSuccess(
            override val arguments: Arguments,
            override val accountButtonText: String,
            val delta: OffersDelta = NoDeltaObject,
            val model: EmptyDynamicPremiumOffersModel
        ) : ViewState(), OfferScreenComponent, OffersModelContract
    }

    // Sealed, so its subclasses, including NoDeltaObject used as the default delta, must be
    // declared in this package and module.
    sealed class OffersDelta
}
