package search.presentation

import search2.SearchState
import xs.c_2

/** True when both states have the same class; never true for a success state. */
internal object SearchStateComparator : c_2<SearchState, SearchState> {
    override fun test(previous: SearchState, current: SearchState): Boolean {
        // Two success states never compare equal, even when both have the same class. Other states
        // compare by class alone.
        return current !is SearchState.AlgoliaSuccess &&
            current !is SearchState.LayoutSuccess &&
            previous.javaClass == current.javaClass
    }
}
