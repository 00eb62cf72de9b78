package collectors

import com.obnomex.component.layout.domain.core.model.Item
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Gathers the pages of a block's items, in the order they arrive, into the one list it was seeded
 * with (which must be mutable).
 */
object ItemListCollector : BiFunction<List<Item?>, List<Item?>, List<Item?>> {
    override fun apply(items: List<Item?>, page: List<Item?>): List<Item?> {
        (items as MutableList<Item?>).addAll(page)
        return items
    }
}
