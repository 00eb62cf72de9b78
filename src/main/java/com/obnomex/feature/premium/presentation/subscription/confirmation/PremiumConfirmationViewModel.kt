package com.obnomex.feature.premium.presentation.subscription.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premium4.PremiumAuthenticationRequest
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.feature.premium.data.subscription.disk.SharedPreferencesStoreBillingOrphanPurchaseStorage
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptException
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.orphan.ReportOrphanPurchaseRetrievalErrorUseCase
import com.obnomex.utils.user.store.UserSupplier
import event.Event
import header.HeaderInfo
import javax.inject.Inject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

/**
 * The purchase confirmation: the flow's params (ParamsReceived) start a receipt check (handleMessage): a guest is asked
 * to register, an account whose e-mail is to be validated is sent to the validation, else the receipt goes to the
 * backend (CheckReceiptUseCase). The reducer (PremiumConfirmationReducer) makes the screen's states from the outcomes.
 */
class PremiumConfirmationViewModel @Inject constructor(
    val checkReceiptUseCase: CheckReceiptUseCase,
    val userSupplier: UserSupplier,
    val resourceManager: PremiumConfirmationResourceManager,
    val clearOrphanPurchaseUseCase: ClearOrphanPurchaseUseCase,
    reportOrphanPurchaseRetrievalErrorUseCase: ReportOrphanPurchaseRetrievalErrorUseCase,
    saveFieldsUseCase: SaveFieldsUseCase,
    val shouldAskForEmailValidationUseCase: ShouldAskForEmailValidationUseCase,
    val taggingPlan: SubscriptionFlowTaggingPlan,
) : ViewModel() {

    /** The screen's intents: the params the flow hands over (the emitters), again for a retry. */
    val actions = MutableSharedFlow<Intent>()

    val mutableState = MutableStateFlow<State>(NotInitialized)
    val state = mutableState.asStateFlow()

    /** The account screens that the check asks for (the e-mail validation). */
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    init {
        val reducer = PremiumConfirmationReducer(3, this, PremiumConfirmationViewModel::class.java, "reduce", "reduce(Lstate;Laction;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
        actions
            .flatMapLatest { intent ->
                when (intent) {
                    is Intent.ParamsReceived -> flow {
                        emit(Action.Init(intent.params))
                        emitAll(handleMessage(Message.CheckReceipt(intent.params)))
                    }
                }
            }
            // A guest has no account to hold the purchase: the registration is asked for.
            .map { if (it is Action.AuthenticationRequired) Action.RegistrationRequired(it.params) else it }
            .scan<Action, State>(NotInitialized) { state, action ->
                suspendCoroutineUninterceptedOrReturn<State> { reducer(state, action, it) }
            }
            .onEach { mutableState.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The backend's check of the receipt. A checked receipt clears the pending purchase. A refusal of a known kind clears
     * it too; an unknown failure of an orphan purchase (found again at start) clears it and cannot be retried.
     */
    fun checkReceipt(params: PremiumConfirmationParams, model: PremiumReceiptModel, result: CheckReceiptUseCase.CheckReceiptResult): Flow<Action> = flow {
        val storage = clearOrphanPurchaseUseCase.orphanPurchaseStorage as SharedPreferencesStoreBillingOrphanPurchaseStorage
        val action = try {
            checkReceiptUseCase(params.offer, model.pspCode, model.variantId, result)
            storage.clearPendingPurchases()
            Action.ReceiptChecked(params)
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            val type = (error as? CheckReceiptException)?.type
            if (type != null && type != CheckReceiptException.Type.UNKNOWN && type != CheckReceiptException.Type.NOT_SECURED_ACCOUNT) {
                storage.clearPendingPurchases()
            }
            if (type != null && type != CheckReceiptException.Type.UNKNOWN) {
                Action.ReceiptError(params, error, false)
            } else if (params.isOrphan) {
                storage.clearPendingPurchases()
                Action.ReceiptError(params, error, true)
            } else {
                Action.ReceiptError(params, error, false)
            }
        }
        emit(action)
    }

    /** The accepted purchase: the offer in the header, and the reducer's flags. */
    fun successState(params: PremiumConfirmationParams, isAccountNotSecured: Boolean, isCoupon: Boolean, isReceiptChecked: Boolean): State =
        State.Success(params, headerInfo(params, isCoupon, true), logoResId(params), isAccountNotSecured, isCoupon, isReceiptChecked)

    /** The offer's logo, and its title when [hasTitle]. */
    fun headerInfo(params: PremiumConfirmationParams, isCoupon: Boolean, hasTitle: Boolean) =
        HeaderInfo(params.offer.extra?.logoPath, params.offer.title.takeIf { hasTitle })

    sealed class Intent {
        data class ParamsReceived(val params: PremiumConfirmationParams) : Intent()
    }

    sealed class Message {
        data class CheckReceipt(val params: PremiumConfirmationParams) : Message()
    }

    sealed class Action {
        abstract val params: PremiumConfirmationParams

        data class Init(override val params: PremiumConfirmationParams) : Action()
        data class AuthenticationRequired(override val params: PremiumConfirmationParams) : Action()
        data class EmailValidationRequired(override val params: PremiumConfirmationParams) : Action()
        data class RegistrationRequired(override val params: PremiumConfirmationParams) : Action()
        data class LoginRequired(override val params: PremiumConfirmationParams) : Action()
        data class ReceiptChecked(override val params: PremiumConfirmationParams) : Action()
        data class ReceiptError(override val params: PremiumConfirmationParams, val error: Throwable, val isUnrecoverable: Boolean) : Action()
    }

    sealed class NavigationEvent {
        data class ShowAuthentication(val request: PremiumAuthenticationRequest) : NavigationEvent()
    }

    /** An account button: the text above it (or none), its label and the account screen it opens. */
    data class ActionButton(val text: String?, val label: String, val navigation: Navigation) {
        enum class Navigation { REGISTER, LOGIN }
    }

    /** The screen's states; NotInitialized (its own file) is the first. */
    sealed class State {
        data class Loading(val params: PremiumConfirmationParams) : State()

        data class Error(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int?,
            val title: String,
            val buttonLabel: String,
            val canRetry: Boolean,
        ) : State()

        data class Authentication(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int?,
            val title: String,
            val subtitle: String?,
            val primaryButton: ActionButton,
            val secondaryButton: ActionButton,
        ) : State()

        data class Success(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int?,
            val isAccountNotSecured: Boolean,
            val isCoupon: Boolean,
            val isReceiptChecked: Boolean,
        ) : State()
    }

    companion object {
        /** No logo drawable is given in the tree for an offer: the header draws the offer's logo path. */
        fun logoResId(params: PremiumConfirmationParams): Int? = null
    }
}
