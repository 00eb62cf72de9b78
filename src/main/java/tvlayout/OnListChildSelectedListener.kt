package tvlayout

import androidx.recyclerview.widget.RecyclerView

/**
 * Told which row of a layout screen's grid is selected: the grid, the row's holder (null when the
 * selection is cleared) and its position.
 */
interface OnListChildSelectedListener {
    fun onChildSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int)
}
