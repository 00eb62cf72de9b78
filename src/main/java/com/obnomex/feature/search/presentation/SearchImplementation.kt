package com.obnomex.feature.search.presentation

/**
 * Search back end named by the "searchImplementation" app launch value.
 */
enum class SearchImplementation(val value: String) {
    ALGOLIA("algolia"),
    LAYOUT("layout"),
}
