package search.result

import search2.SearchResult

/**
 * Function objects for search results.
 * extractor : SearchResult -> List<Any?>  (maps hits to items)
 * merger    : (List<Any?>, List<Any?>) -> List<Any?>  (adds result to accumulator)
 */
class ResultListFunctions : io.reactivex.rxjava3.functions.Function<SearchResult, List<Any?>>, io.reactivex.rxjava3.functions.BiFunction<List<Any?>, List<Any?>, List<Any?>> {
    /**
     * Appends in place and returns the same list, so the accumulator must be a mutable list at
     * runtime or the cast throws ClassCastException.
     */
    override fun apply(result: List<Any?>, accumulator: List<Any?>): List<Any?> {
        (accumulator as MutableList<Any?>).addAll(result)
        return accumulator
    }

    override fun apply(result: SearchResult): List<Any?> {
        val items = result.hits
        // Hit order is kept; no hits gives an empty list.
        return items.map { it.item }
    }

    companion object {
        @JvmField
        val extractor = ResultListFunctions()

        @JvmField
        val merger = ResultListFunctions()
    }
}
