/*
 * Drives a premium offers screen by turning load requests and sign-in changes into one stream of
 * view-state events, and by posting one-shot effects such as dialogs, subscribe requests and
 * navigation to a LiveData. loadOffers stores its arguments and pushes a Refresh action into a
 * relay, and LoadOffersMapper expands each action into load events. The session stream starts from
 * the current authentication flag and then follows the user state. A subscription to the
 * repository's subject reloads the last arguments when the published subscriptions change.
 * getSubscriptionEffect and getPreSubscriptionEffect turn a chosen offer into the effect to send,
 * and onCleared ends the subscription.
 */
package com.obnomex.feature.premium.presentation.offer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.asObservable

import com.obnomex.component.bundle.domain.usecase.BundleStrings
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.authentication.domain.common.CombineProfileFieldsHelper
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.usecase.GetFormByFlowNameUseCase
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.offer.model.SubscriptionMethod
import com.obnomex.feature.premium.domain.offer.usecase.GetSubscribableOffersUseCase
import com.obnomex.feature.premium.domain.subscription.model.Origin
import com.obnomex.feature.premium.domain.subscription.usecase.ComputeUpgradeReplacementModeUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsLoadingUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.IsOfferSubscribedUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.ObserveUserSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.feature.premium.presentation.form.FormFlow
import com.obnomex.feature.premium.presentation.subscription.model.PremiumAuthenticationRequestScreen
import com.obnomex.feature.premium.presentation.subscription.model.PremiumMiroTraSubmissionRequest
import com.obnomex.feature.premium.presentation.subscription.model.PremiumSubscribeRequest
import com.obnomex.feature.premium.presentation.subscription.model.SubscribeResult
import com.obnomex.plugin.store.billing.domain.model.StoreBillingProductType
import com.obnomex.plugin.store.billing.domain.model.StoreBillingReplacementMode

import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import app.lifecycle.Event2
import app.premium.offers.SubscribableOffersResult
import offers.TitledSubscriptionMethod
import app.premium2.NotUnavailableFilter
import app.premium2.PremiumOffersDialogModel
import com.obnomex.feature.form.domain.model.item.field.ValueField
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import app.premium4.PremiumAuthenticationRequest
import app.premium4.PremiumQuitRequest
import premium3.PremiumSubscriptionCallbacks
import app.user.state.UserSessionState

/**
 * Parameters declared without val are visible only to initializers, which is why
 * observeUserSubscriptions and isOfferSubscribed are read inside the init blocks.
 */
abstract class PremiumOffersViewModel(
    val computeUpgradeReplacementMode: ComputeUpgradeReplacementModeUseCase,
    val getSubscribableOffers: GetSubscribableOffersUseCase,
    val userSupplier: UserSessionState,
    observeUserSubscriptions: ObserveUserSubscriptionsUseCase,
    isLoadingUserSubscriptions: IsLoadingUserSubscriptionsUseCase,
    val getFormByFlowName: GetFormByFlowNameUseCase,
    val combineProfileFields: CombineProfileFieldsHelper,
    val getBundleStrings: GetBundleStringsUseCase,
    val taggingPlan: PremiumSubscriptionCallbacks,
    val resourceProvider: PremiumOffersSubscribeWarningResourceProvider,
    val refreshUserSubscriptions: RefreshUserSubscriptionsUseCase,
    val config: Config,
    deepLinkCreator: DeepLinkCreator,
    isOfferSubscribed: IsOfferSubscribedUseCase,
) : ViewModel() {

    /**
     * Holds the subscription to the subscriptions subject until onCleared disposes it; a
     * disposable added after that point is disposed at once.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * A PublishRelay replays nothing, so a Refresh accepted before anyone subscribes to actions is
     * lost to later subscribers; a relay also never ends with an error.
     */
    private val actionRelay = com.jakewharton.rxrelay3.PublishRelay.create<Action>()

    /**
     * Cold: each subscriber gets its own copy of both streams, and the session stream emits its
     * first value as soon as it is subscribed.
     */
    val actions: io.reactivex.rxjava3.core.Observable<ViewState>

    /**
     * The flatMap over the two-element array with identity and maxConcurrency 2 subscribes to both
     * sources at once, so it acts as a merge of load events and session events.
     */
    init {
        // asObservable turns the state flow into an Observable, and each user state then goes
        // through NotUnavailableFilter before AccountChangeMapper.
        val userStates = userSupplier.stateFlow.asObservable().map(NotUnavailableFilter)
        // Starts with the current connection state, then follows the user changes
        val userSessionEvents = io.reactivex.rxjava3.core.Observable.concat(io.reactivex.rxjava3.core.Observable.just(userSupplier.isAuthenticated()), userStates)
            .map(AccountChangeMapper)
            .distinctUntilChanged()
        // With unbounded concurrency every Refresh keeps its own inner stream and nothing is
        // cancelled, so the events of an older load can interleave with those of a newer one.
        val localEvents = actionRelay.flatMap(LoadOffersMapper(this), Int.MAX_VALUE)
        // Merges the offer loading events with the user session events
        actions = io.reactivex.rxjava3.internal.operators.observable.ObservableFromArray(arrayOf<io.reactivex.rxjava3.core.ObservableSource<ViewState>>(localEvents, userSessionEvents)).flatMap(io.reactivex.rxjava3.internal.functions.Functions.identity(), 2)
    }

    /**
     * Each effect is wrapped in an Event2 so the screen can react to it as a single event.
     */
    private val mutableState = MutableLiveData<Event2>()
    /**
     * The same object as mutableState, so whatever holds effects can also set values on it.
     */
    val effects: MutableLiveData<Event2> = mutableState

    /**
     * The cast throws ClassCastException during construction if the repository is any other type.
     * Values are delivered on the main thread, and an error from the subject ends the subscription
     * and goes to RxJava's global error handler.
     */
    init {
        disposables.add(
            (observeUserSubscriptions.subscriptionRepository as SubscriptionWithStoreInfoRepositoryImpl)
                .subscriptionsSubject
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(UserSubscriptionsConsumer(), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
        )
    }

    /**
     * getPreSubscriptionEffect walks this array by index; it holds a single handler.
     */
    private val actionHandlers = arrayOf(
        OfferEffect.TransferDialogEffect(resourceProvider),
    )

    init {
        // Created but not kept among the action handlers
        OfferEffect.OfferSubscriptionEffect(isOfferSubscribed, resourceProvider)
    }

    /**
     * Picks the effect for an offer from its subscription method. A coupon gives a subscribe
     * request, or a ready success when a code is known. A store billing offer gives a retrieved
     * success if it is already purchased, an upgrade or a purchase if it is not, and a warning
     * dialog when its state is null. Any other method also gives the warning dialog.
     */
    fun getSubscriptionEffect(
        offerFromServer: SubscribableOffer,
        formItems: List<FormItem>,
        arguments: Arguments,
    ): Effect = when (val subscriptionMethod = offerFromServer.subscriptionMethod) {
        is SubscriptionMethod.Coupon -> {
            // filterIsInstance copies the form's value fields, so the request keeps a snapshot even
            // if the caller's list later changes.
            val successResponse = PremiumSubscribeRequest.SubmittedCoupon(
                offer = offerFromServer,
                pspCode = subscriptionMethod.pspCode,
                fields = formItems.filterIsInstance<ValueField<*>>()
            )
            // With miroTraCode = "X", the coupon request is reported straight away as a MiroTra
            // success carrying "X". With a null code, it goes out as Effect.Subscribe.
            arguments.miroTraCode?.let {
                Effect.SubscribeResponse(SubscribeResult.Success.MiroTra(successResponse, it))
            } ?: Effect.Subscribe(successResponse)
        }
        is SubscriptionMethod.StoreBilling -> {
            // pspCode is read before the state check because the purchase, upgrade and retrieve
            // requests all carry it.
            val pspCode = subscriptionMethod.pspCode
            val state = subscriptionMethod.state
            if (state != null) {
                // Both state types carry a product, so it is extracted once for the recurring flag
                // and the price comparison.
                val product = when (state) { is SubscriptionMethod.StoreBilling.State.Purchased -> state.product; is SubscriptionMethod.StoreBilling.State.NotPurchased -> state.product }
                // isRecurring is true only for the SUBSCRIPTION product type.
                val isSubscription = product.type == StoreBillingProductType.SUBSCRIPTION
                when (state) {
                    is SubscriptionMethod.StoreBilling.State.Purchased -> {
                        // The existing purchase is reported as a success straight away, as a
                        // purchase retrieved from the store.
                        Effect.SubscribeResponse(
                            SubscribeResult.Success.StoreBilling(
                                request = PremiumSubscribeRequest.StoreBilling.Purchase(
                                    offer = offerFromServer,
                                    pspCode = pspCode,
                                    fields = formItems.filterIsInstance<ValueField<*>>(),
                                    product = product,
                                    isRecurring = isSubscription
                                ),
                                purchase = state.purchase,
                                isRetrieve = true
                            )
                            )
                    }
                    is SubscriptionMethod.StoreBilling.State.NotPurchased -> {
                        // When upgradableFrom is set, the request replaces that current offer and
                        // purchase; otherwise the elvis branch sends a plain purchase.
                        state.upgradableFrom?.let {
                            Effect.Subscribe(
                                PremiumSubscribeRequest.StoreBilling.Upgrade(
                                    offer = offerFromServer,
                                    pspCode = pspCode,
                                    fields = formItems.filterIsInstance<ValueField<*>>(),
                                    product = product,
                                    currentOffer = it.offer,
                                    currentPurchase = it.purchase,
                                    // A cheaper product is deferred, otherwise it replaces the old one right away
                                    replacementMode = if (product.priceAmountMicros < it.product.priceAmountMicros) {
                                        // For example, a new price of 4990000 micros against a
                                        // current 9990000 gives DEFERRED, while equal prices give
                                        // WITHOUT_PRORATION, because the comparison is strict.
                                        StoreBillingReplacementMode.DEFERRED
                                    } else {
                                        StoreBillingReplacementMode.WITHOUT_PRORATION
                                    }
                                )
                            )
                        } ?: Effect.Subscribe(
                            PremiumSubscribeRequest.StoreBilling.Purchase(
                                offer = offerFromServer,
                                pspCode = pspCode,
                                fields = formItems.filterIsInstance<ValueField<*>>(),
                                product = product,
                                isRecurring = isSubscription
                            )
                        )
                    }
                }
            } else {
                // The cast requires the default provider, which supplies the context for the
                // message string and the warning text for the button.
                val provider = resourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider
                Effect.ShowDialog(
                    PremiumOffersDialogModel(
                        message = provider.context.getString(2132018372),
                        positiveButtonText = provider.warningText,
                    )
                )
            }
        }
        else -> {
            // Any method other than coupon or store billing gets the same warning dialog as a
            // store billing offer with no state.
            val provider = resourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider
            Effect.ShowDialog(
                PremiumOffersDialogModel(
                    message = provider.context.getString(2132018372),
                    positiveButtonText = provider.warningText,
                )
            )
        }
    }

    /**
     * tailrec compiles the recursion into a loop. Starting from index, the first handler in range
     * returns a confirmation dialog when the offer is a purchased store billing offer, and the
     * result is null otherwise. With the single handler: a purchased offer at index 0 gives that
     * handler's dialog; any other offer goes on to index 1 and returns null.
     */
    tailrec fun getPreSubscriptionEffect(
        offer: SubscribableOffer,
        arguments: Arguments,
        index: Int,
    ): Effect.ShowDialog? {
        // A negative index is not caught here and makes the array access throw.
        if (index >= actionHandlers.size) {
            return null
        }
        val handler = actionHandlers[index]
        val subscriptionMethod = offer.subscriptionMethod
        // The safe cast gives a null state for any method other than store billing, so the
        // purchased check fails for it.
        val state = (subscriptionMethod as? SubscriptionMethod.StoreBilling)?.state
        if (state is SubscriptionMethod.StoreBilling.State.Purchased) {
            // The handler's own provider must also be the default type, or this cast throws.
            val provider = handler.resourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider
            // The arguments are positional, so their order has to match the
            // PremiumOffersDialogModel constructor: tag, offer code, variant, pspCode, then four
            // strings.
            return Effect.ShowDialog(
                PremiumOffersDialogModel(
                    handler.dialogTag,
                    offer.code,
                    offer.variantId,
                    subscriptionMethod.pspCode,
                    provider.context.getString(2132018523),
                    provider.context.getString(2132018522),
                    provider.context.getString(2132017273),
                    provider.context.getString(2132017268),
                )
            )
        }
        return getPreSubscriptionEffect(offer, arguments, index + 1)
    }

    /** Sends [effect] to the screen (the offers screen's clicks). */
    fun sendEffect(effect: Effect) = emit(effect)

    /**
     * postValue can be called from any thread; when several values are posted before the main
     * thread runs, only the last one is delivered.
     */
    private fun emit(event: Effect) {
        // Each effect is wrapped in its own Event2 before it reaches effects.
        mutableState.postValue(Event2(event))
    }

    /**
     * Shows the offers when the user is connected (the subscribed ones on TV when [canShowSubscribedOffers]),
     * otherwise asks for the pairing or the login screen.
     */
    fun updateScreen(canShowSubscribedOffers: Boolean = true, isCheckingPairing: Boolean = false) {
        // Whether the device is a TV comes from a boolean resource read through the default
        // provider's context.
        val isTvDevice =
            (resourceProvider as DefaultPremiumOffersSubscribeWarningResourceProvider).context.resources
                .getBoolean(2131034114)
        val isUserConnected = userSupplier.isAuthenticated()
        // The cases are checked in order. A connected TV user with canShowSubscribedOffers = false
        // falls through to ShowAllOffers. A user who is not connected always gets an
        // authentication request, TV or not.
        val effect = when {
            isUserConnected && isTvDevice && canShowSubscribedOffers -> ShowSubscribedOffers
            isUserConnected -> ShowAllOffers
            else -> {
                // isCheckingPairing only chooses between the pairing and login screens; the
                // request always asks for a redirect and carries no fields.
                val authenticationRequest = PremiumAuthenticationRequest(
                    screen = if (isCheckingPairing) {
                        PremiumAuthenticationRequestScreen.PAIRING
                    } else {
                        PremiumAuthenticationRequestScreen.LOGIN
                    },
                    redirectIfAccess = true,
                    fields = emptyList(),
                    hasSubscriptionConfirmed = false
                )
                Effect.AuthenticationRequest(authenticationRequest)
            }
        }
        emit(effect)
    }

    /** The arguments of the last offers load, reloaded when the user's subscriptions change. */
    private var lastArguments: Arguments? = null

    /** Loads the offers for [arguments]: a loading state, then the offers or an error. */
    fun loadOffers(arguments: Arguments) {
        // The arguments are stored before the relay is fed, so a subscription change that arrives
        // during this load reloads the same arguments.
        lastArguments = arguments
        actionRelay.accept(Action.Refresh(arguments))
    }

    /** Loads the offers of the last load again, if there was one. */
    fun reloadOffers() = lastArguments?.let { loadOffers(it) }

    /** The account button: the offers for a connected user, else the login or pairing screen. */
    fun onAccountClick() = updateScreen()

    /**
     * Posts MySubscriptions as the effect.
     */
    fun onMySubscriptionsClick() = emit(MySubscriptions)

    /**
     * Uses the fields of the last load, or an empty list when there was no load or it had none.
     */
    fun onMiroTraSubmissionLinkClick() =
        emit(Effect.CouponSubmission(PremiumMiroTraSubmissionRequest(lastArguments?.previouslySetFields ?: emptyList())))

    /** Leaves the offers with no pending receipt. */
    fun navigateUp() = emit(Effect.PaymentRequest(PremiumQuitRequest(hasPendingReceipt = false, redirectToContent = false, offer = null)))

    /**
     * Ignores the first value it sees and reloads the last arguments on each later value that
     * differs from the one before.
     */
    private inner class UserSubscriptionsConsumer : io.reactivex.rxjava3.functions.Consumer<java.util.Optional<List<com.obnomex.feature.premium.domain.subscription.model.Subscription>>> {
        // Null until the first value arrives, which is what keeps that first value from causing a
        // reload.
        private var last: java.util.Optional<List<com.obnomex.feature.premium.domain.subscription.model.Subscription>>? = null

        // The offers' store states follow the subscriptions, so a change reloads the last offers
        // (a load refreshes the subscriptions, which publishes them again unchanged).
        override fun accept(subscriptions: java.util.Optional<List<com.obnomex.feature.premium.domain.subscription.model.Subscription>>) {
            // For example, a first Optional.empty() only sets last. A later Optional holding a
            // list makes changed true, and a repeat of an equal value does not, since equality
            // compares the lists element by element.
            val changed = last != null && last != subscriptions
            last = subscriptions
            // Goes through the relay directly, so lastArguments stays unchanged and no reload
            // happens before any load has been made.
            if (changed) lastArguments?.let { actionRelay.accept(Action.Refresh(it)) }
        }
    }

    /**
     * Only the subscriptions stream is disposed here; subscriptions to actions belong to whoever
     * subscribed.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Refresh is the only action, and loadOffers and the subscriptions consumer both feed it.
     */
    sealed class Action {
        data class Refresh(val arguments: Arguments) : Action()
    }

    // The change events that the offers reducers fold into their screen states.
    sealed class ViewState {
        /**
         * bundleStrings is nullable; hasMiroTra is a flag passed on to the screen.
         */
        data class ChangeContent(
            val arguments: Arguments,
            val offersResult: SubscribableOffersResult,
            val formItems: List<FormItem>,
            val bundleStrings: BundleStrings?,
            val hasMiroTra: Boolean,
        ) : ViewState()

        /**
         * error is nullable, so an error state can carry only its message and action text.
         */
        data class ErrorState(
            val arguments: Arguments,
            val message: String,
            val action: String,
            val error: Throwable?,
        ) : ViewState()

        data class LoadingState(val arguments: Arguments) : ViewState()
        data class UserStateChangedState(val isAuthenticated: Boolean) : ViewState()
    }

    /**
     * These are plain classes rather than data classes, so two effects built from equal values are
     * still not equal.
     */
    sealed class Effect {
        class ShowDialog(val model: PremiumOffersDialogModel) : Effect()
        class AuthenticationRequest(val request: PremiumAuthenticationRequest) : Effect()
        class PaymentRequest(val request: PremiumQuitRequest) : Effect()
        class Subscribe(val request: PremiumSubscribeRequest) : Effect()
        class SubscribeResponse(val response: SubscribeResult.Success) : Effect()
        class CouponSubmission(val request: PremiumMiroTraSubmissionRequest) : Effect()
        class Navigation(val request: NavigationRequest.TargetRequest) : Effect()
        class OpenUrl(val url: String) : Effect()
        class OpenUri(val uri: String) : Effect()
    }

    /**
     * miroTraCode and previouslySetFields are null when not given; a null miroTraCode makes
     * coupon offers go through submission.
     */
    data class Arguments(
        val requestedOffers: RequestedOffers,
        val legacyOrigin: Origin,
        val formFlow: FormFlow,
        val miroTraCode: String? = null,
        val previouslySetFields: List<FormItem>? = null,
    )

    /**
     * findOffer returns the first offer whose code, variant and title all match, or null. An offer
     * whose method is not a TitledSubscriptionMethod has a null title, so it never matches the
     * non-null offerTitle.
     */
    private companion object {
        inline fun findOffer(
            offerCode: String,
            offerVariantId: String,
            offerTitle: String,
            offers: List<SubscribableOffer>,
        ): SubscribableOffer? =
            offers.find {
                it.code == offerCode &&
                    it.variantId == offerVariantId &&
                    (it.subscriptionMethod as? TitledSubscriptionMethod)?.title == offerTitle
            }
    }
}
