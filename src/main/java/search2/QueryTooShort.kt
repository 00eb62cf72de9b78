/*
 * Data-free singleton SearchState case for a query that is too short.
 */
package search2

data object QueryTooShort : SearchState()
