/*
 * Routes each item view's decoration to the child adapter that owns it. The view's layout position
 * goes through positionConverter, CompositeAdapter.findEntryIndex picks the entry, and if that
 * child is an ItemSource with a source, that source supplies the offsets and drawing.
 */
package app.grid2

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.children

class CompositeItemDecoration(val adapter: CompositeAdapter) : PositionedItemDecoration() {

    private fun findAdapterForView(view: View): RecyclerView.Adapter<RecyclerView.ViewHolder>? {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        // A view at NO_POSITION is matched to no child and gets no decoration.
        if (position != RecyclerView.NO_POSITION) {
            val entry =
                adapter.entries[adapter.findEntryIndex(positionConverter(position))] ?: return null
            return entry.adapter
        }
        return null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemSource = findAdapterForView(view) as? ItemSource ?: return
        val source = itemSource.source
        source?.getItemOffsets(outRect, view, parent, state)
    }
    
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A child's onDraw runs once for each visible view it owns, not once per child.
        parent.children
            .mapNotNull { itemView -> findAdapterForView(itemView) }
            .mapNotNull { it as? ItemSource }
            .forEach {
                it.source?.onDraw(c, parent, state)
            }
    }

    override fun onDrawOver(c: Canvas, view: RecyclerView, state: RecyclerView.State) {
        view.children
            .mapNotNull { itemView -> findAdapterForView(itemView) }
            .mapNotNull { it as? ItemSource }
            .forEach {
                it.source?.onDrawOver(c, view, state)
            }
    }
}
