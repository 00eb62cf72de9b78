package app.layout5

import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Built-in reducer: appends new items to the existing list.
 */
object ListMergeReducer : BiFunction<List<Item?>, List<Item?>, List<Item?>> {

    /**
     * Mutates and returns existingItems (the reduce's accumulated list, its first argument); an
     * immutable list makes addAll throw.
     */
    override fun apply(existingItems: List<Item?>, newItems: List<Item?>): List<Item?> {
        (existingItems as MutableList<Item?>).addAll(newItems)
        return existingItems
    }


}
