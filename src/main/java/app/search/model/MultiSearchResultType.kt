package app.search.model

/**
 * One result of a multiple-index search: hits or facets.
 */
interface MultiSearchResultType
