package grid

import androidx.leanback.widget.VerticalGridView
import app.grid2.CompositeAdapter

/**
 * A layout grid and the composite adapter last set on it. The screen compares a new composite
 * with [concatAdapter] before setting it, so the grid is only rebound when the composite changes,
 * and clears both while it loads.
 */
class GridAdapterBinder(val gridView: VerticalGridView) {

    var concatAdapter: CompositeAdapter? = null
}
