/*
 * Sealed root for query types such as SearchFilters, closed to outside subclasses.
 */
package filter

sealed class BaseQuery
