/*
 * Item decoration with a replaceable position mapping, identity by default.
 */
package app.grid2

import androidx.recyclerview.widget.RecyclerView

open class PositionedItemDecoration(
    var positionConverter: (Int) -> Int = { position -> position }
) : RecyclerView.ItemDecoration()
