/*
 * Places one measured child centred inside a given width and height, for use as a placement block.
 */
package app.atom

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class CenterPlacement(
	private val width: Int,
	private val height: Int,
	private val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
	override fun invoke(scope: Placeable.PlacementScope) {
		// Half the free space, rounded. For example, width 10 with a child of width 5 gives 2.5,
		// which rounds to 3.
		val x = ((width - placeable.width) / 2f).roundToInt()
		val y = ((height - placeable.height) / 2f).roundToInt()
		with(scope) { placeable.placeRelative(x, y) }
	}
}
