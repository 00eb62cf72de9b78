/*
 * Gives sets of FilterModels a read-only Set view in which contains and size route to abstract
 * hooks. DelegatingReadOnlySet answers those hooks from its wrapped set, and Facet is its concrete
 * form.
 */
package app.facet

sealed class ReadOnlySet : Set<FilterModels> {

    /**
     * These are final, so subclasses change membership and size only through containsFacet and
     * count.
     */
    final override fun contains(element: FilterModels): Boolean = containsFacet(element)
    final override val size: Int
        get() = count()

    abstract fun containsFacet(element: FilterModels): Boolean
    abstract fun count(): Int


    sealed class DelegatingReadOnlySet(val set: Set<FilterModels>, name: String?) : ReadOnlySet() {

        final override fun containsAll(elements: Collection<FilterModels>): Boolean =
            set.containsAll(elements)

        final override fun containsFacet(element: FilterModels): Boolean = set.contains(element)

        final override fun isEmpty(): Boolean = set.isEmpty()

        final override fun iterator(): Iterator<FilterModels> = set.iterator()

        final override fun count(): Int = set.size


        data class Facet(
            val filters: Set<FilterModels.AttributeFilter>,
            val name: String? = null
        ) : DelegatingReadOnlySet(
            filters,
            name
        ) {
            /**
             * toSet drops duplicates, so an array of three filters with two of them equal gives a
             * size of 2.
             */
            constructor(filters: Array<FilterModels.AttributeFilter>, name: String? = null) : this(
                filters.toSet(),
                name
            )
        }
    }
}
