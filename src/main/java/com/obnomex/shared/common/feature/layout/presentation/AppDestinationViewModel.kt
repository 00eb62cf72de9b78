/*
 * Turns each requested app destination into a screen state and into one-off navigation events.
 * Every Request pushed into layoutSubject goes through switchMap with AppDestinationStateMapper,
 * so a newer request replaces the stream of an older one. The result is bridged into the state
 * LiveData, and that subscription is held in disposables until onCleared. Helpers such as
 * StateReducer read the injected use cases, startTime and mutableResults from this instance. They
 * post navigation as Event2 values to results and reduce each LayoutResult to Idle or an
 * AlertResult.
 */
package com.obnomex.shared.common.feature.layout.presentation

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.subscribeToLiveData
import app.layout.legacy.AlertModel
import app.layout5.HandleBackgroundActionsUseCase
import app.lifecycle.Event2
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutFlashMessagesUseCase
import com.obnomex.component.layout.domain.usecase.HandleLayoutRedirectionActionUseCase
import com.obnomex.component.layout.presentation.LegacyAlertModelFactory
import com.obnomex.component.layout.presentation.analytics.LayoutTaggingPlan
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.domain.LoadedAppDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.offline.domain.usecase.IsDownloadToGoEnabledUseCase
import content.metadata.Layout
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import com.obnomex.utils.time.ElapsedRealtime

/** Handle layout retrieval for an [AppDestination] */
class AppDestinationViewModel @Inject constructor(
    val getLayoutUseCase: GetLayoutUseCase,
    val isDownloadToGoEnabledUseCase: IsDownloadToGoEnabledUseCase,
    val handleLayoutRedirectionAction: HandleLayoutRedirectionActionUseCase,
    val handleLayoutFlashMessages: HandleLayoutFlashMessagesUseCase,
    val handleBackgroundActions: HandleBackgroundActionsUseCase,
    val elapsedRealtime: ElapsedRealtime,
    val legacyAlertModelFactory: LegacyAlertModelFactory,
    val taggingPlan: LayoutTaggingPlan,
    val layoutCacheConsumer: LayoutCacheConsumer,
    val dispatcher: DispatcherProvider
) : ViewModel() {

    /**
     * The navigation that StateReducer posts: Redirection when the loaded layout describes another
     * entity, carrying the cache handle of that layout, and Pass when the requested app itself can
     * be shown.
     */
    sealed class NavigationResult {
        data class Request(val request: NavigationRequest) : NavigationResult()
        data class Redirection(val destination: AppDestination, val layoutCacheHandle: LayoutCacheHandle) : NavigationResult()
        data class Pass(val destination: LoadedAppDestination) : NavigationResult()
    }

    /**
     * The outcome of one layout load, always tied to the Request that triggered it, so the reducer
     * can read ignoreErrors and the destination from the result itself.
     */
    sealed class LayoutResult {
        abstract val request: Request

        data class Error(override val request: Request, val error: Throwable, val isDownloadToGoEnabled: Boolean) :
            LayoutResult()

        data class Success(override val request: Request, val layout: Layout) : LayoutResult()
    }

    sealed class AlertResult {
        data class Error(val alertModel: AlertModel) : AlertResult()
    }

    /**
     * The field order matters: StateReducer destructures only the first two components, so
     * destination and ignoreErrors must stay first and second.
     */
    data class Request(val destination: AppDestination, val ignoreErrors: Boolean, val restored: Boolean)

    val state: MutableLiveData<Any>

    /**
     * Holds the state subscription created in init; onCleared disposes it.
     */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest Request to each new subscriber, so the state stream
     * created in init sees the last request even if it was pushed before subscription.
     */
    val layoutSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Request> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()
    val mutableResults = MutableLiveData<Event2>()

    val results: MutableLiveData<Event2> = mutableResults

    /**
     * Captured once, when the view model is constructed; StateReducer subtracts it from the
     * current clock to get the time passed until a layout is tracked.
     */
    val startTime = SystemClock.elapsedRealtime()

    init {
        // The true flag and disposables are passed to subscribeToLiveData, and the returned
        // LiveData becomes the screen state.
        state = layoutSubject.switchMap(AppDestinationStateMapper(this)).subscribeToLiveData(disposables, true)
    }

    /**
     * Disposing here ends the layoutSubject pipeline, so no more state or navigation results are
     * produced after the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
