package com.obnomex.component.analytics.search

/**
 * Analytics of the search screen.
 */
interface SearchTaggingPlan {
    fun reportSearchBarClick()

    fun reportSearchQuery(query: String)

    fun reportSearchResultsLoaded()
}
