package search2

/**
 * A search that found nothing in any of its content kinds; a single stateless instance.
 */
data object Empty : SearchState()
