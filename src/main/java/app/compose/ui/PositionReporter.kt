package app.compose.ui

import androidx.compose.ui.layout.positionInRoot

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

// Writes a measurement of the laid-out element into target: mode 0 a coordinate of its position, any other mode its height.
class PositionReporter(
    val target: MutableFloatState,
    val mode: Int
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        when(mode) {
            // Only mode 0 records the position; every other mode, negative ones included, records
            // the height in pixels.
            0 -> target.floatValue = coords.positionInRoot().y
            else -> target.floatValue = coords.size.height.toFloat()
        }
    }

}
