package app.layout5

import app.functions.CombineFunction

/**
 * Built-in reducer: appends new items to the existing list.
 */
object ListMergeReducer : CombineFunction<List<Any>, List<Any>, List<Any>> {

    /**
     * Mutates and returns existingItems; an immutable list makes addAll throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(newItems: List<Any>, existingItems: List<Any>): List<Any> {
        (existingItems as MutableList<Any>).addAll(newItems)
        return existingItems
    }


}
