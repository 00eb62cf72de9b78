/*
 * Drives a premium offer screen. It extends the shared premium offers view model, hands most of
 * its dependencies to it, and keeps the resource providers it needs for itself. Inherited actions
 * are folded by MiroTraOfferReducer into ViewState values, and MiroTraOfferStateConsumer receives
 * each state that differs from the one before it. Both the initial state and the reducer seed are
 * NotInitialized, carrying a header title chosen by whether the user is signed in, so the title
 * lookup runs during construction.
 */
package com.obnomex.feature.premium.presentation.mirotra

import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.usecase.GetFormByFlowNameUseCase
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ComputeUpgradeReplacementModeUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsLoadingUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ObserveUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.feature.premium.presentation.offer.OfferScreenComponent as HasArguments
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel
import com.obnomex.feature.premium.presentation.offer.PremiumOffersViewModel.Arguments
import app.zendevan.ErrorIgnorer
import app.zendevan.MiroTraContract
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import io.reactivex.rxjava3.internal.functions.Functions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import premium.offers.OfferCardContentItem
import premium.PremiumOfferCatalogContract as HasOffers
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import app.premium2.StringResourceLookup
import app.premium2.StringResourceSource
import app.premium2.ViewStateContract
import premium3.PremiumSubscriptionCallbacks
import app.user.state.UserSessionState
import javax.inject.Inject

/**
 * The constructor parameters marked val remain reachable by the reducer and consumer, which both
 * receive this view model. The other parameters are used only in the superclass call and, for
 * userSupplier, in the initializers below.
 */
class MiroTraOfferViewModel @Inject constructor(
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
    deepLinkCreator: DeepLinkCreator,
    val freeTrialPeriodResourceProvider: StringResourceSource,
    val priceTrialPeriodResourceProvider: StringResourceLookup,
    val miroTraResourceProvider: MiroTraContract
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
    isOfferSubscribed
) {

    /**
     * Every state carries the account button text. All but NotInitialized also carry the screen
     * arguments, and only Success carries offers, form items and the card model. Because these are
     * data classes, two states with equal fields compare equal, and distinctUntilChanged relies on
     * that.
     */
    sealed class ViewState : ViewStateContract {
        data class NotInitialized(
            val accountButtonText: String,
            val delta: Delta = NoDelta,
        ) : ViewState()

        data class Loading(
            val accountButtonText: String,
            override val arguments: Arguments,
            val delta: Delta = NoDelta
        ) : ViewState(), HasArguments

        data class Success(
            val accountButtonText: String,
            override val arguments: Arguments,
            override val items: List<SubscribableOffer>,
            override val formItems: List<FormItem>,
            val delta: Delta = NoDelta,
            val model: MiroTraOfferModel
        ) : ViewState(), HasArguments, HasOffers

        data class Error(
            val accountButtonText: String,
            override val arguments: Arguments,
            val delta: Delta = NoDelta,
            val message: String
        ) : ViewState(), HasArguments
    }

    /**
     * No subclasses are declared here, and every state defaults its delta to NoDelta.
     */
    sealed class Delta

    /**
     * This is created before the init block runs, because Kotlin runs property initializers and
     * init blocks in declaration order. The title comes from the sign-in state at construction
     * time.
     */
    private val _state = MutableStateFlow<ViewState>(
        ViewState.NotInitialized(
            getHeaderTitle(userSupplier.isAuthenticated())
        )
    )
    /**
     * This refers to the same MutableStateFlow object as _state, so the two never diverge.
     */
    val state = _state

    /**
     * The scan seed is a fresh NotInitialized with the same title as the initial _state. Scan
     * emits the seed first, so the consumer sees NotInitialized before any action is reduced.
     * Errors are passed to ErrorIgnorer.NO_OP and completion to an empty action, and an error ends
     * the subscription, as in any Rx stream.
     */
    init {
        // Reduces the incoming actions into view states
        val disposable = actions.scan(
            ViewState.NotInitialized(
                getHeaderTitle(userSupplier.isAuthenticated())
            ),
            MiroTraOfferReducer(this)
        ).distinctUntilChanged()
            .subscribe(
                MiroTraOfferStateConsumer(this),
                ErrorIgnorer.NO_OP,
                Functions.EMPTY_ACTION
            )
        // Keeping the subscription in disposables lets it be disposed together with the
        // others held there.
        disposables.add(disposable)
    }

    /**
     * Picks one of three titles. Signed in with the boolean resource true gives the first string,
     * signed in with it false gives the second, and signed out gives the third. When signed out,
     * the boolean is never read, because && short-circuits.
     */
    fun getHeaderTitle(isAuthenticated: Boolean): String {
        // This requires the injected MiroTraContract to be
        // DefaultMiroTraOfferResourceProvider. Any other implementation throws
        // ClassCastException, and because _state calls this, construction fails.
        val resourceProvider = miroTraResourceProvider as DefaultMiroTraOfferResourceProvider
        // A boolean resource decides which title authenticated users get
        if (isAuthenticated && resourceProvider.context.resources.getBoolean(2131034114)) {
            return resourceProvider.context.getString(2132017892)
        }
        // Reached only when signed in and the boolean resource is false.
        if (isAuthenticated) {
            return resourceProvider.context.getString(2132017286)
        }
        return resourceProvider.context.getString(2132018246)
    }

    /**
     * Pairs the chosen header title with the content of one offer card, and is held by
     * ViewState.Success.
     */
    data class MiroTraOfferModel(
        val headerTitle: String,
        val item: OfferCardContentItem
    )
}
