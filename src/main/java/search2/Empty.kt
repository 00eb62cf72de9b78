package search2

/**
 * A search that ran and found nothing in any category; a single stateless instance.
 */
data object Empty : SearchState()
