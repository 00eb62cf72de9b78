/*
 * Drives a promo-code screen: it builds the screen's text model once, checks each submitted code
 * against a pattern from Config, and sends passing codes to exposeMiroTra. Two flows feed one
 * reducer. submitState supplies the model as SetContent, and eventFlow turns each CodeSubmitted
 * into Actions. The folded State goes to stateLiveData, while exposed coupons leave on
 * exposedMiroTras.
 */
package com.obnomex.feature.premium.presentation.mirotra

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.domain.mirotra.usecase.ExposeMiroTraUseCase
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.utils.user.store.UserSupplier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import java.util.regex.PatternSyntaxException

class MiroTraSubmissionViewModel @Inject constructor(
    private val config: Config,
    val resourceProvider: MiroTraSubmissionResourceProvider,
    val exposeMiroTra: ExposeMiroTraUseCase,
    private val userSupplier: UserSupplier,
    taggingPlan: SubscriptionFlowTaggingPlan,
) : ViewModel() {

    /**
     * Gets each distinct folded State through postValue, so it can be written from any thread;
     * observers may see only the latest of values posted in quick succession.
     */
    val stateLiveData = MutableLiveData<State>()

    /**
     * Config is read on the first submission, not at construction. A missing key gives an empty
     * pattern instead of null.
     */
    private val codeRegex: String by lazy(LazyThreadSafetyMode.NONE) {
        config.getStringOrNull("offerConfig.promocode.regex").orEmpty()
    }

    private val codeState = MutableStateFlow("")
    private val submitState = MutableStateFlow<State>(State.NotInitialized)

    /** The screen's events: the submitted codes. */
    val eventFlow = MutableSharedFlow<Event>()

    /** The coupons the server exposed: the screen opens each one's offer. */
    val exposedMiroTras = MutableSharedFlow<MiroTra>(extraBufferCapacity = 1)

    init {
        // flatMapLatest cancels a submission still running when a new event arrives. runningFold
        // seeds with NotInitialized, and distinctUntilChanged keeps equal states from being posted
        // twice. The screen's model comes into the fold as SetContent.
        merge(eventFlow
            .flatMapLatest { event ->
                when (event) {
                    is Event.CodeSubmitted -> event.submitCoupon()
                }
            }, submitState.filterIsInstance<State.Content>().map { Action.SetContent(it.model) })
            .runningFold<Action, State>(State.NotInitialized, ::reduce)
            .distinctUntilChanged()
            .onEach { stateLiveData.postValue(it) }
            .catch { }
            .launchIn(viewModelScope)

        // Every user-state value maps to Unit, and Unit always equals Unit. distinctUntilChanged
        // therefore passes only the onStart emission, so createModel runs once per collection, not
        // on each user change.
        userSupplier.stateFlow
            .map { }
            .onStart { emit(Unit) }
            .distinctUntilChanged()
            .map { createModel() }
            .onEach { submitState.value = State.Content(model = it) }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * SetContent makes a fresh Content with errorMessage defaulting to null, so a new model clears
     * any error. InvalidateCode edits only an existing Content; before the model arrives the state
     * is returned unchanged. Example: Content(model, null) plus InvalidateCode(m) gives
     * Content(model, m). A second identical InvalidateCode yields an equal state, which
     * distinctUntilChanged drops.
     */
    private fun reduce(state: State, action: Action): State =
        when (action) {
            is Action.SetContent -> State.Content(model = action.model)
            is Action.InvalidateCode -> if (state is State.Content) state.copy(errorMessage = action.errorMessage) else state
        }

    private fun Event.CodeSubmitted.submitCoupon(): Flow<Action> {
        // Uppercased before any check, so the pattern and the server see the same form; input '
        // ab12 ' is matched and sent as AB12.
        val submittedCode = code.uppercase()
        return if (submittedCode.isNotBlank() && submittedCode.catchMatches(codeRegex)) {
            // A passing code adds no Action to the fold (its coupon goes to the screen); a code the
            // server refuses becomes the error mapper's InvalidateCode.
            flowOf(Unit).transformLatest<Unit, Action> {
                // flowOf(Unit) has one element, so expose runs once per submission, and
                // flatMapLatest cancels it if another code arrives first.
                exposedMiroTras.emit(exposeMiroTra.expose(submittedCode.trim()))
            }.catch { emitAll(MiroTraSubmissionErrorMapper(this@MiroTraSubmissionViewModel)(it)) }
        } else {
            // The rejection text is fetched by resource id through the provider's context. This
            // requires resourceProvider to be a DefaultMiroTraSubmissionResourceProvider; any
            // other implementation makes the cast throw.
            val errorMessage = (resourceProvider as DefaultMiroTraSubmissionResourceProvider).context.getString(2132017900)
            flowOf(Action.InvalidateCode(errorMessage))
        }
    }

    private fun createModel() = MiroTraSubmissionModel(
        title = resourceProvider.c_submit_your_promo_code_title,
        subTitle = resourceProvider.c_submit_your_promo_code_subtitle,
        action = resourceProvider.c_submit_your_promo_code_submit,
        partnerLink = config.getStringOrNull("offerConfig.promocode.partnerLink"),
    )

    /**
     * Compiles the pattern on each call and requires the whole trimmed string to match. A
     * malformed pattern's PatternSyntaxException is caught, so every code then counts as not
     * matching.
     */
    private fun String.catchMatches(regex: String): Boolean {
        try {
            val match = regex.toRegex().matches(this.trim())
            return match
        } catch (e: PatternSyntaxException) {
        }
        return false
    }

    sealed class Action {
        data class SetContent(
            val model: MiroTraSubmissionModel,
        ) : Action()

        data class InvalidateCode(
            val errorMessage: String,
        ) : Action()
    }

    sealed class Event {
        data class CodeSubmitted(
            val code: String,
        ) : Event()
    }

    data class MiroTraSubmissionModel(
        val title: String,
        val subTitle: String,
        val action: String,
        val partnerLink: String?,
    )

    /**
     * NotInitialized is the fold's seed, so it is posted before any Content.
     */
    sealed class State {
        data class Content(
            val model: MiroTraSubmissionModel,
            val errorMessage: String? = null,
        ) : State()

        object NotInitialized : State()
    }
}
