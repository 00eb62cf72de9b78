/*
 * Turns typed search text into debounced search states for the screen, and sends navigation
 * targets out as events. updateQuery ignores text equal to the last raw value, mirrors it into
 * queryInput and pushes the trimmed text into queryRelay. The relay stream waits for 500 ms of
 * quiet and maps the latest text through SearchAction. switchMap drops the work of an older query
 * once a newer one arrives, and only states the comparator sees as changed reach uiState. The
 * subscription starts when the view model is built and ends in onCleared.
 */
package com.obnomex.feature.search.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import com.obnomex.component.analytics.search.SearchTaggingPlan
import com.obnomex.component.config.domain.Config
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.search.domain.usecase.SearchAllUseCase
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import search.presentation.SearchAction
import search.presentation.SearchStateComparator
import search2.QueryTooShort
import search2.SearchState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    val searchTaggingPlan: SearchTaggingPlan,
    val searchAllUseCase: SearchAllUseCase,
    val config: Config
) : ViewModel() {

    private companion object {
        /**
         * Milliseconds the relay must stay quiet before the latest query is searched.
         */
        const val QUERY_DEBOUNCE = 500L
    }

    private val _navigationRequests = MutableLiveData<Event<NavigationRequest.TargetRequest>>()
    val navigationRequests: LiveData<Event<NavigationRequest.TargetRequest>> get() = _navigationRequests

    private var submittedQuery: String? = null
    private var pendingQuery: String? = null

    internal val pendingResults = MutableLiveData<Any>()

    fun getResults(): LiveData<Any> = pendingResults

    /**
     * Starts at QueryTooShort, so the screen has a state before any search has run.
     */
    internal val uiState = MutableLiveData<SearchState>(QueryTooShort)
    internal val queryRelay = PublishSubject.create<String>()
    /**
     * Raw, untrimmed text last accepted. For example, "cat" then "cat " both pass the check and
     * both send "cat" to the relay.
     */
    private var currentQuery = ""

    /**
     * The section searched: the host screen sets it from its SECTION_CODE argument before the first
     * query.
     */
    lateinit var sectionCode: String
    private val _queryInput = MutableLiveData("")
    val queryInput: LiveData<String> get() = _queryInput

    private val _resultsState = MutableLiveData<Event<Unit>>(Event(Unit))


    val resultsState get() = _resultsState

    /**
     * postValue is needed because states arrive on Rx background schedulers, not the main thread.
     */
    private val searchSubscription: Disposable = queryRelay
        .subscribeOn(Schedulers.io())
        .debounce(QUERY_DEBOUNCE, TimeUnit.MILLISECONDS, Schedulers.computation())
        .switchMap(SearchAction(this))
        .distinctUntilChanged(SearchStateComparator)
        .subscribe { state -> uiState.postValue(state) }


    internal fun navigateTo(action: Action) {
        // Assigning value requires the main thread.
        _navigationRequests.value =
            Event(NavigationRequest.TargetRequest(action.target))
    }

    fun updateQuery(value: String): Boolean {
        // Returns false and emits nothing when the text has not changed.
        if (value == currentQuery) return false
        currentQuery = value
        _queryInput.value = value
        val normalized = value.trim()
        queryRelay.onNext(normalized)
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the debounced search stream so no state is posted after the view model is cleared.
        searchSubscription.dispose()

    }

}
