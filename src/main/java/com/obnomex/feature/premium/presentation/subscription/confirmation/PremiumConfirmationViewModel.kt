package com.obnomex.feature.premium.presentation.subscription.confirmation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premium4.PremiumAuthenticationRequest
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.premium.domain.subscription.usecase.CheckReceiptUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.orphan.ClearOrphanPurchaseUseCase
import com.obnomex.feature.premium.domain.subscription.usecase.orphan.ReportOrphanPurchaseRetrievalErrorUseCase
import com.obnomex.utils.user.store.UserSupplier
import event.Event
import com.obnomex.shared.tv.R
import header.HeaderInfo
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transform

/**
 * Confirms a purchase: once the params arrive it checks the receipt (asking for authentication or
 * email validation first when needed) and reduces the resulting actions into the screen state.
 */
class PremiumConfirmationViewModel @Inject constructor(
    val checkReceiptUseCase: CheckReceiptUseCase,
    val userSupplier: UserSupplier,
    val resourceManager: PremiumConfirmationResourceManager,
    val clearOrphanPurchaseUseCase: ClearOrphanPurchaseUseCase,
    val reportOrphanPurchaseRetrievalErrorUseCase: ReportOrphanPurchaseRetrievalErrorUseCase,
    val saveFieldsUseCase: SaveFieldsUseCase,
    val shouldAskForEmailValidationUseCase: ShouldAskForEmailValidationUseCase,
    val taggingPlan: SubscriptionFlowTaggingPlan,
) : ViewModel() {

    /** What the screen sends in: the params emitters post ParamsReceived here. */
    val actions = MutableSharedFlow<Intent>()

    /** Written by PremiumConfirmationSubmitAction with each reduced state. */
    val mutableState = MutableStateFlow<State>(NotInitialized)
    val state: StateFlow<State> = mutableState

    /** One-shot navigation requests, such as opening the email validation screen. */
    val navigationEvents = MutableLiveData<Event<NavigationEvent>>()

    private val reducer = PremiumConfirmationReducer(
        3, this, PremiumConfirmationViewModel::class.java, "reduce",
        "reduce(Lcom/obnomex/feature/premium/presentation/subscription/confirmation/PremiumConfirmationViewModel\$State;" +
            "Lcom/obnomex/feature/premium/presentation/subscription/confirmation/PremiumConfirmationViewModel\$Action;" +
            "Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        4
    )

    init {
        // Each params intent starts with Init (Loading) and then the actions of its receipt check,
        // folded into the state from NotInitialized on.
        @Suppress("UNCHECKED_CAST")
        actions
            .transform { intent -> emitAll(actionsOf(intent)) }
            .scan(NotInitialized as State) { state, action -> reduce(state, action) }
            .onEach(PremiumConfirmationSubmitAction(this, null) as suspend (State) -> Unit)
            .launchIn(viewModelScope)
    }

    private fun actionsOf(intent: Intent): Flow<Action> = when (intent) {
        is Intent.ParamsReceived -> flow {
            emit(Action.Init(intent.params))
            emitAll(handleMessage(Message.CheckReceipt(intent.params)))
        }
    }

    /** The reducer is written in the compiled calling form; it returns the next state at once. */
    private suspend fun reduce(state: State, action: Action): State =
        suspendCoroutineUninterceptedOrReturn { continuation -> reducer.invoke(state, action, continuation) }

    /**
     * Checks the receipt with the store or partner result: ReceiptChecked on success, otherwise
     * ReceiptError carrying the failure.
     */
    fun checkReceipt(
        params: PremiumConfirmationParams,
        receiptModel: PremiumReceiptModel,
        checkReceiptResult: CheckReceiptUseCase.CheckReceiptResult,
    ): Flow<Action> = flow {
        val error = try {
            checkReceiptUseCase(params.offer, receiptModel.pspCode, receiptModel.variantId, checkReceiptResult)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e
        }
        emit(if (error == null) Action.ReceiptChecked(params) else Action.ReceiptError(params, error, false))
    }

    /** The state shown once the purchase is confirmed (or needs the account secured first). */
    fun successState(
        params: PremiumConfirmationParams,
        isAccountNotSecured: Boolean,
        isCoupon: Boolean,
        isSubscribed: Boolean,
    ): State = State.Success(
        params, headerInfo(params, true, false), logoResId(params), isAccountNotSecured, isCoupon, isSubscribed
    )

    /** The offer's header: its logo and, when asked, its title. */
    fun headerInfo(params: PremiumConfirmationParams, withTitle: Boolean, withLogo: Boolean): HeaderInfo =
        HeaderInfo(
            if (withLogo) params.offer.extra?.logoPath else null,
            if (withTitle) params.offer.title else null
        )

    sealed class Intent {
        data class ParamsReceived(val params: PremiumConfirmationParams) : Intent()
    }

    sealed class Message {
        data class CheckReceipt(val params: PremiumConfirmationParams) : Message()
    }

    sealed class Action {
        abstract val params: PremiumConfirmationParams

        data class Init(override val params: PremiumConfirmationParams) : Action()
        data class ReceiptChecked(override val params: PremiumConfirmationParams) : Action()
        data class ReceiptError(
            override val params: PremiumConfirmationParams,
            val error: Throwable,
            val isUnrecoverable: Boolean,
        ) : Action()
        data class AuthenticationRequired(override val params: PremiumConfirmationParams) : Action()
        data class RegistrationRequired(override val params: PremiumConfirmationParams) : Action()
        data class LoginRequired(override val params: PremiumConfirmationParams) : Action()
        data class EmailValidationRequired(override val params: PremiumConfirmationParams) : Action()
    }

    /** A button of the authentication state: an optional caption above it, its text, its target. */
    data class ActionButton(val caption: String?, val text: String, val navigation: Navigation) {
        enum class Navigation {
            REGISTER,
            LOGIN,
        }
    }

    sealed class State {
        data class Loading(val params: PremiumConfirmationParams) : State()
        data class Error(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int,
            val title: String,
            val buttonText: String,
            val canRetry: Boolean,
        ) : State()
        data class Authentication(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int,
            val title: String,
            val subtitle: String?,
            val primaryButton: ActionButton,
            val secondaryButton: ActionButton,
        ) : State()
        data class Success(
            val params: PremiumConfirmationParams,
            val header: HeaderInfo,
            val logo: Int,
            val isAccountNotSecured: Boolean,
            val isCoupon: Boolean,
            val isSubscribed: Boolean,
        ) : State()
    }

    sealed class NavigationEvent {
        data class ShowAuthentication(val request: PremiumAuthenticationRequest) : NavigationEvent()
    }

    companion object {
        /** The app logo shown at the top of every confirmation state. */
        @JvmStatic
        fun logoResId(params: PremiumConfirmationParams): Int = R.drawable.header_logo_image_large
    }
}
