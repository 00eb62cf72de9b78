/*
 * Places two measured children: the first at the origin and the second offset by the two integer
 * constructor values.
 */
package app.seekbar

import androidx.compose.ui.layout.Placeable

class PlaceChildren(
    private val topLeftChild: Placeable,
    private val topRightChild: Placeable,
    private val bottomLeftChild: Int,
    private val bottomRightChild: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            topLeftChild.placeRelative(0, 0)
            // bottomLeftChild is used as the x offset and bottomRightChild as the y offset.
            // placeRelative mirrors x in right-to-left layouts.
            topRightChild.placeRelative(bottomLeftChild, bottomRightChild)
        }
    }
}
