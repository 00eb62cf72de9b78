/*
 * Backs the settings subscriptions screen. One load request, sent from init, flows through
 * SubscriptionsLoader, and SubscriptionsStateReducer folds the result into a UiState that starts
 * at LoadingState and is exposed as LiveData. Taps on subscribed plans and offer requests come
 * back as Event-wrapped effects on events. The view model also builds the fixed subscribe and
 * restore card models and formats discount text. All strings are read through the context of the
 * resource manager, cast to AndroidSubscriptionsResourceManager. The state subscription lives in a
 * CompositeDisposable that is disposed in onCleared.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.feature.premium.domain.subscription.model.Discount
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.usecase.GetCurrentSubscriptionsUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.GetRetrievablePurchasesUseCase
import com.obnomex.feature.premium.presentation.subscription.InitialRequestedOffers
import com.obnomex.feature.premium.presentation.subscription.usecase.FormatPriceAndPeriodUseCase
import com.obnomex.tornado.molecule.settings.SettingsSubscriptionsModel
import app.common.subscribeToLiveData
import com.obnomex.component.config.domain.Config
import event.Event
import premium2.PremiumSubscriptionView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import app.subscription3.SubscriptionsResourceManager
import java.text.DateFormat
import javax.inject.Inject

/**
 * The injected subscriptionsResourceManager must be an AndroidSubscriptionsResourceManager.
 * Otherwise the casts in the property initializers throw ClassCastException while the object is
 * being constructed.
 */
class SubscriptionsViewModel @Inject constructor(
        val config: Config,
        val subscriptionsResourceManager: SubscriptionsResourceManager,
        val formatPriceAndPeriodUseCase: FormatPriceAndPeriodUseCase,
        val getCurrentSubscriptionsUseCase: GetCurrentSubscriptionsUseCase,
        val getRetrievablePurchasesUseCase: GetRetrievablePurchasesUseCase,
        val taggingPlan: PremiumSubscriptionView
) : ViewModel() {

    /**
     * Passed to subscribeToLiveData for the state stream and disposed in onCleared. Once disposed,
     * no further states reach the LiveData.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each emitted load request triggers a fresh load through SubscriptionsLoader.
     */
    private val loadSubscriptionsSubject: Subject<Intent> = PublishSubject.create()

    // Each load request is turned into actions, which are accumulated into the displayed state.
    val state = loadSubscriptionsSubject.flatMap(SubscriptionsLoader(this), Int.MAX_VALUE)
            .scan<UiState>(LoadingState, SubscriptionsStateReducer(this))
            .distinctUntilChanged()
            .subscribeToLiveData(disposables, true)

    /**
     * Only this class posts effects, and observers see the read-only events view. Because setValue
     * is used, every post has to happen on the main thread.
     */
    private val eventsMutableLiveData: MutableLiveData<Event<Effect>> = MutableLiveData()
    val events: LiveData<Event<Effect>> = eventsMutableLiveData

    /**
     * Short date style in the default locale. appendDiscount uses it to format the discount end
     * date.
     */
    val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT)

    /**
     * Subscribe card, built once at construction. It holds the original-price label, the offer
     * terminator text, a SUBSCRIBE action with an empty id and the subscribe label, and a
     * restriction message into which the legal app name is substituted.
     */
    val subscribeSettings: SettingsSubscriptionsModel = SettingsSubscriptionsModel(
        SettingsSubscriptionsModel.Type.DEFAULT,
        (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
            R.string.subscription_original_price
        ),
        null,
        null,
        emptyList(),
        (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
            R.string.subscription_offer_terminator
        ),
        null,
        SettingsSubscriptionsModel.Action(
            "",
            SettingsSubscriptionsModel.Action.Type.SUBSCRIBE,
            (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
                R.string.subscription_subscribe_action
            )
        ),
        null,
        (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
            R.string.subscription_restriction_message,
            (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
                R.string.legal_played_app
            )
        ),
        null
    )

    /**
     * Uses the same original-price and terminator texts as subscribeSettings, but has no action
     * and no restriction message.
     */
    val restoreSettings: SettingsSubscriptionsModel = SettingsSubscriptionsModel(
        SettingsSubscriptionsModel.Type.DEFAULT,
        (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
            R.string.subscription_original_price
        ),
        null,
        null,
        emptyList(),
        (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
            R.string.subscription_offer_terminator
        ),
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Puts the optional note on its own line above the discount text. For example, the note "VIP"
     * gives "VIP", a newline, and then the settings_promotion_discount string filled with
     * discount.discount and the formatted end date. With a null note, only the discount text is
     * returned.
     */
    fun appendDiscount(discount: Discount, vipNote: CharSequence?): String {
        val endDateString = dateFormat.format(discount.endDate)
        return StringBuilder().apply {
            vipNote?.let {
                append(it)
                append('\n')
            }
            append(
                (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.resources.getString(
                    R.string.settings_promotion_discount,
                    discount.discount,
                    endDateString
                )
            )
        }.toString()
    }

    /**
     * Only Play Store subscriptions with a non-null editable part post an effect; every other
     * method, or a null editable, does nothing. If guaranteed is false, it posts a
     * manage-other-account dialog under a fixed tag with a title and message; otherwise it posts
     * ManageSubscription. In both cases productId goes into the accountEmail field.
     */
    internal fun onSubscriptionSelected(plan: GetCurrentSubscriptionsUseCase.Result.Item.Subscribed) {
        when (val method = plan.subscription.subscriptionMethod) {
            is Subscription.SubscriptionMethod.PlayStore -> {
                when (val editableSubscription = method.editable) {
                    null -> {}
                    else -> {
                        if (!editableSubscription.guaranteed) {
                            eventsMutableLiveData.setValue(
                                Event(
                                    Effect.ManageOtherAccountDialog(
                                        tag = "TAG_MANAGE_OTHER_GOOGLE_ACCOUNT",
                                        accountEmail = editableSubscription.productId,
                                        title = (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.resources.getString(
                                            R.string.subscription_google_different_account_error_title,
                                            (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.resources.getString(R.string.legal_played_app)
                                        ),
                                        message = (subscriptionsResourceManager as AndroidSubscriptionsResourceManager).context.getString(
                                            R.string.subscription_google_different_account_error_message
                                        )
                                    )
                                )
                            )

                        } else {
                            eventsMutableLiveData.setValue(
                                Event(Effect.ManageSubscription(editableSubscription.productId))
                            )
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /** The offers screen on [requestedOffers]: a card's subscribe or change action (the screen opens it on the effect). */
    fun showOffers(requestedOffers: InitialRequestedOffers) = eventsMutableLiveData.setValue(Event(Effect.ShowOffers(requestedOffers)))

    /**
     * Disposing here stops the state stream, so the loader and reducer no longer deliver states
     * once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()

        disposables.dispose()
    }

    /**
     * States that ActionHandler tags. ContentMapper builds Content, which keeps the raw result and
     * whether any purchase can be retrieved, and ErrorMapper builds Error from the raw throwable.
     */
    @Suppress("ClassNaming")
    sealed class ViewState {
        data class Error(val throwable: Throwable) : ViewState()
        data class Content(
            val subscriptionsResult: GetCurrentSubscriptionsUseCase.Result,
            val hasRetrievablePurchases: Boolean
        ) : ViewState()
    }

    /**
     * Displayed states produced by the reducer. The three content variants carry canRetrieve and
     * expose their rawItems through RawItemsHolder, while Error carries only a message.
     */
    sealed class UiState {
        data class Error(val message: String) : UiState()

        data class SingleSubscribedOffer(
            override val rawItems: List<GetCurrentSubscriptionsUseCase.Result.Item>,
            val canRetrieve: Boolean,
            val subscription: SettingsSubscriptionsModel
        ) : UiState(), RawItemsHolder

        data class SubscribedAndAvailableOffers(
            override val rawItems: List<GetCurrentSubscriptionsUseCase.Result.Item>,
            val canRetrieve: Boolean,
            val items: List<SettingsSubscriptionsModel>
        ) : UiState(), RawItemsHolder

        data class NoOffer(
            override val rawItems: List<GetCurrentSubscriptionsUseCase.Result.Item>,
            val canRetrieve: Boolean,
            val noSubscriptionItem: SettingsSubscriptionsModel
        ) : UiState(), RawItemsHolder
    }

    /**
     * Load requests carried by loadSubscriptionsSubject. LoadSubscriptionsIntent is the one that
     * init sends.
     */
    @Suppress("ClassNaming")
    sealed class Intent

    /**
     * Effects posted on events. For ManageOtherAccountDialog, subtitle and buttonLabel default to
     * null, and onSubscriptionSelected never sets them.
     */
    sealed class Effect {
        class ShowOffers(val requestedOffers: InitialRequestedOffers) : Effect()
        class ManageSubscription(val accountEmail: String?) : Effect()
        class ManageOtherAccountDialog(
            val tag: String,
            val accountEmail: String?,
            val subtitle: String? = null,
            val title: String? = null,
            val message: String? = null,
            val buttonLabel: String? = null
        ) : Effect()
    }

    // The screen's load, once every member above is set: nothing else sends the load request.
    init {
        // Property initializers run in declaration order before this block, so state is already
        // subscribed to the subject at this point. A PublishSubject drops any item emitted before
        // it has a subscriber.
        loadSubscriptionsSubject.onNext(LoadSubscriptionsIntent)
    }

    companion object
}
