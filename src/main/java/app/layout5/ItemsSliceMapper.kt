package app.layout5

import com.obnomex.component.layout.domain.core.model.Item
import pagination.PageInfo
import io.reactivex.rxjava3.functions.Function

/**
 * @param range requested range which might be out of bounds (from list indices)
 * @param mode every value gives the same slicing
 */
internal class ItemsSliceMapper(
    private val range: PageInfo,
    mode: Int
) : Function<List<Item>, List<Item?>> {

    override fun apply(from: List<Item>): List<Item?> =
        range.run {
            when {
                // Range past the end gives only nulls: size 5, range 8 to 10 gives two nulls.
                fromItemIndex >= from.size -> arrayOfNulls<Item>(toItemIndex - fromItemIndex).asList()
                // Partial overlap is padded: size 5, range 3 to 7 gives items 3 and 4, then two
                // nulls.
                toItemIndex > from.size -> {
                    val preExisting = from.subList(fromItemIndex, from.size)
                    val nullItems = arrayOfNulls<Item>(toItemIndex - from.size)

                    ArrayList<Item?>(preExisting.size + nullItems.size).apply {
                        addAll(preExisting)
                        addAll(nullItems)
                    }
                }
                else -> {
                    // A view backed by from, not a copy.
                    from.subList(fromItemIndex, toItemIndex)
                }
            }
        }
}
