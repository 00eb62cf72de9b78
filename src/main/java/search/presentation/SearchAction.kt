/*
 * Turns each submitted query into an Observable of search states for the view model. Every call
 * reads the search implementation and the minimum query length from the app launch config,
 * defaulting to Algolia and 3. A query shorter than the minimum posts false to pendingResults and
 * emits QueryTooShort. A longer one posts true, posts an event to resultsState and reports the
 * query for tagging. It then either runs the Algolia search and maps its results or emits
 * LayoutSuccess at once.
 */
package search.presentation

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import event.Event
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.search.data.SearchAlgoliaServer
import com.obnomex.feature.search.presentation.SearchImplementation
import com.obnomex.feature.search.presentation.SearchViewModel
import search.result.SearchResultsMapper
import search2.QueryTooShort
import search2.SearchState
import search2.UnknownError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Called when user text changes with latest full submitted text
 */
internal class SearchAction(
    val viewModel: SearchViewModel,
) : Function<String, Observable<SearchState>> {

    final override fun apply(submittedQuery: String): Observable<SearchState> = viewModel.run {
        val isShowingResults = pendingResults
        val triggerSel = resultsState

        // Search implementation from the app launch config, Algolia by default
        val implementationValues = (config as ConfigImpl).getAppLaunchValues()
        // The cast above assumes the view model's config is a ConfigImpl; any other type throws
        // ClassCastException.
        val implementationKey = try {
            ConfigImpl.getRequiredValue(implementationValues, "searchImplementation")
        } catch (e: MissingAppLaunchKeyException) {
            "algolia"
        }
        // Matches each entry's value case-insensitively, so an unknown key also ends up as
        // ALGOLIA.
        val searchImplementation = SearchImplementation.entries.firstOrNull {
            it.value.equals(implementationKey, ignoreCase = true)
        } ?: SearchImplementation.ALGOLIA

        // Minimum query length from the app launch config, 3 by default
        val minQueryLengthValues = config.getAppLaunchValues()
        // A missing, non-numeric or null value gives 3: "5" gives 5, "five" gives 3. "0" is
        // accepted and lets every query through.
        val minQueryLength = try {
            Integer.parseInt(ConfigImpl.getRequiredValue(minQueryLengthValues, "searchMinQueryLength"))
        } catch (e: MissingAppLaunchKeyException) {
            3
        } catch (e: NumberFormatException) {
            3
        } catch (e: NullPointerException) {
            3
        }

        if (searchImplementation == SearchImplementation.ALGOLIA) {
            // With the default of 3, "ab" (length 2) is too short while "abc" goes on to search.
            if (submittedQuery.length < minQueryLength) {
                isShowingResults.postValue(false)

                Observable.just<SearchState>(QueryTooShort)
            } else {
                isShowingResults.postValue(true)

                triggerSel.postValue(Event(Unit))

                searchTaggingPlan.reportSearchQuery(submittedQuery)

                val useCase = searchAllUseCase
                val sectionCode = this.sectionCode

                // The repository is cast to SearchAlgoliaServer, so the use case must hold that
                // server here. Each response is mapped together with the query and the section
                // code.
                val results = (useCase.repository as SearchAlgoliaServer).searchQuery(
                    userQuery = submittedQuery,
                    sectionCode = sectionCode,
                )
                    .map(SearchResultsMapper(
                        useCase = useCase,
                        sectionCode = sectionCode,
                        submittedQuery = submittedQuery))

                // The lambda maps a Throwable to UnknownError.
                SingleOnErrorReturn<SearchState>(results, Function<Throwable, SearchState> { UnknownError }, null).toObservable()
            }
        } else {
            // Same length check and side effects as the Algolia path, but no search runs; the
            // emitted LayoutSuccess carries the query itself.
            if (submittedQuery.length < minQueryLength) {
                isShowingResults.postValue(false)

                Observable.just<SearchState>(QueryTooShort)
            } else {
                isShowingResults.postValue(true)

                triggerSel.postValue(Event(Unit))

                searchTaggingPlan.reportSearchQuery(submittedQuery)

                Observable.just<SearchState>(SearchState.LayoutSuccess(submittedQuery))
            }
        }
    }
}
