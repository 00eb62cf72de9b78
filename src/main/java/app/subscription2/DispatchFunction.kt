/*
 * One function class whose mode chooses among three jobs: building a tinted AnimatedIconView from
 * a Context, turning a global position into a position inside one child adapter, or placing a
 * Placeable vertically centred. The meaning of index and target changes with the mode.
 */
package app.subscription2

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Placeable
import icondrawable.TintedDrawable
import app.grid2.CompositeAdapter

class DispatchFunction(
    private val index: Int,
    private val mode: Int,
    private val target: Any?
) : (Any?) -> Any? {

    /**
     * This constructor always selects mode 1.
     */
    constructor(adapters: CompositeAdapter, index: Int) : this(index, 1, adapters)

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val context = p1 as Context
                val drawable = TintedDrawable.create(context, index)
                // When target is null, the drawable is left untinted.
                val color = target as Color?
                if (color != null && drawable != null) drawable.setTint(color.toArgb())
                AnimatedIconView(context).apply { setImageDrawable(drawable) }
            }
            1 -> {
                val adapters = target as CompositeAdapter
                val position = p1 as Int
                val adapter = adapters.entries[index]
                if (adapter != null) {
                    // For example, offset 10, itemCount 5 and position 12 give 2, while position
                    // 15 gives -1.
                    val sliceHint = position - adapter.offset
                    val itemCount = adapter.adapter.itemCount
                    if (sliceHint in 0 until itemCount) {
                        sliceHint
                    } else {
                        -1
                    }
                } else {
                    -1
                }
            }
            else -> with(p1 as Placeable.PlacementScope) {
                with(target as Placeable) {
                    // For example, index 100 and height 40 place the item at y 30, which centres
                    // it within index, and x stays 0.
                    place(0, (index - height) / 2)
                }
            }
        }
    }
}
