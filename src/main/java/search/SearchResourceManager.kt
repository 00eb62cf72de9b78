package search

/**
 * Resources (labels) of the search screens.
 */
interface SearchResourceManager
