/*
 * Data-free singleton SearchState case for a failure with no specific type.
 */
package search2

data object UnknownError : SearchState()
