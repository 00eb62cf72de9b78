package search.presentation

import search2.SearchState
import io.reactivex.rxjava3.functions.BiPredicate

/** True when both states have the same class; never true for a success state. */
internal object SearchStateComparator : BiPredicate<SearchState, SearchState> {
    override fun test(previous: SearchState, current: SearchState): Boolean {
        // Two success states never compare equal, even when both have the same class. Other states
        // compare by class alone.
        return current !is SearchState.AlgoliaSuccess &&
            current !is SearchState.LayoutSuccess &&
            previous.javaClass == current.javaClass
    }
}
