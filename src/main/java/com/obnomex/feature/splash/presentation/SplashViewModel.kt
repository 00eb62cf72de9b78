/*
 * Runs the splash screen as one flow pipeline. sideEffects turns each effect pushed into
 * mutableState into its own flow of actions, and flatMapMerge runs those flows concurrently. Their
 * actions are folded over InternalState, and only a changed view state reaches the LiveData, which
 * collects in viewModelScope's context. The catch sits on each effect's own flow, so an exception
 * ends only that flow, with ShowError("0"), while mutableState goes on being collected.
 */
package com.obnomex.feature.splash.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.obnomex.component.ad.limiter.InterstitialElroZa
import com.obnomex.feature.splash.domain.usecase.LoadSplashTasksUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.scan
import app.cooldown.AdBreakHandle as AdLimiter
import app.tagging.UpdaterTaggingPlan
import app.platform.Toggles as AppManager
import googleservices.GoogleApiAvailabilityManager
import app.splash.DoRefresh
import app.splash.NotInitializedState
import app.splash.SplashFlowCollector
import command.result.FlagPair
import splash.RefreshAction
import app.splash.SplashResourceManager
import startup.StartupTaggingPlan
import com.obnomex.utils.time.ElapsedRealtime

/** A `ViewModel` that manages the splash screen. */
class SplashViewModel @Inject constructor(
    val appManager: AppManager,
    @InterstitialElroZa elroZa: AdLimiter,
    private val loadSplashTasksUseCase: LoadSplashTasksUseCase,
    private val googleApiAvailabilityManager: GoogleApiAvailabilityManager,
    val splashResourceManager: SplashResourceManager,
    private val updaterTaggingPlan: UpdaterTaggingPlan,
    private val elapsedRealtime: ElapsedRealtime,
    val startupTaggingPlan: StartupTaggingPlan,
) : ViewModel() {

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * JVM descriptor of reduce: InternalState and Action in, InternalState out. It is passed
         * to SplashReducer with the name "reduce" and this class, and it matches reduce only while
         * reduce keeps that signature.
         */
        private const val REDUCE_SIGNATURE = "reduce(Lcom/obnomex/feature/splash/presentation/SplashViewModel\$InternalState;" +
            "Lcom/obnomex/feature/splash/presentation/Action;)Lcom/obnomex/feature/splash/presentation/SplashViewModel\$InternalState;"
    }

    /**
     * With replay 0, an effect emitted while state has no collector, such as before the LiveData
     * is observed, is not stored; with collectors, up to 8 effects can wait in the buffer before
     * emit suspends.
     */
    val mutableState = MutableSharedFlow<Effect>(extraBufferCapacity = 8)

    /** The state of the splash screen. */
    val state: LiveData<ViewState> =
        mutableState
            .flatMapMerge(transform = ::sideEffects)
            .scan(InternalState(), SplashReducer(3, this, SplashViewModel::class.java, "reduce", REDUCE_SIGNATURE, 4) as suspend (InternalState, Action) -> InternalState)
            .map { it.state }
            .distinctUntilChanged()
            .asLiveData(viewModelScope.coroutineContext)

    /** A request handled by [sideEffects]. */
    interface Effect

    /** Starts the splash again on each resume: see [sideEffects]. */
    suspend fun forwardSecondSplashState() = mutableState.emit(object : Effect {})

    // A refresh runs the splash tasks; an action sent as an effect (a remembered answer) is reduced,
    // then the splash refreshes with it; any other effect finishes at once on a warm start, otherwise
    // asks for a refresh; failures become an error action.
    private fun sideEffects(effect: Effect): Flow<Action> =
        flow {
            // Both flags of the DoRefresh effect go into the use case as a FlagPair, and emitAll
            // forwards in order every action the resulting collector yields.
            if (effect is DoRefresh) {
                // The cast checks only that the value is a Flow; element types are erased and are
                // not checked here.
                @Suppress("UNCHECKED_CAST")
                emitAll(SplashFlowCollector(loadSplashTasksUseCase(FlagPair(effect.isUpdateChecked, effect.isInterstitialCompleted)), this@SplashViewModel) as Flow<Action>)
            } else if (effect is Action) {
                // The carried action is reduced before RefreshAction reaches the scan.
                emit(effect)
                emit(RefreshAction)
            } else if (appManager.isEnabled) {
                // When appManager.isEnabled is set, the splash ends as a warm start and runs no
                // splash tasks for this effect.
                emit(Action.Finish(isCold = false))
            } else {
                emit(RefreshAction)
            }
        }.catch { emit(Action.ShowError("0")) }

    /**
     * Changes only the state field of a copy; startTime and the three flags carry over. Any other
     * action returns the same instance, so distinctUntilChanged passes nothing on. Example: after
     * UpdateLoading(40) gives Loading(40), a second UpdateLoading(40) yields an equal Loading(40)
     * and is dropped, while UpdateLoading(70) emits Loading(70).
     */
    internal fun reduce(internalState: InternalState, action: Action): InternalState =
        when (action) {
            is Action.UpdateLoading -> internalState.copy(state = ViewState.Loading(action.progress))
            is Action.ShowUpdateDialog -> internalState.copy(state = ViewState.ShowUpdateDialog(action.content))
            is Action.ShowPlayServicesResolvableError ->
                internalState.copy(state = ViewState.ShowPlayServicesResolvableError(action.statusCode))
            else -> internalState
        }

    /**
     * scan emits this default first, so the LiveData's first value is NotInitializedState, before
     * any effect is handled.
     */
    data class InternalState(
        val startTime: Long? = null,
        val isUpdateChecked: Boolean = false,
        val isInterstitialCompleted: Boolean = false,
        val wasSplashInterrupted: Boolean = false,
        val state: ViewState = NotInitializedState,
    )
}
