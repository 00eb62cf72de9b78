/*
 * Pairs a function from draw size to brush with a flag saying whether it paints under the content.
 * ofColor makes a solid color that paints over it.
 */
package app.theme3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ui.model.DrawingAction

data class ComposeTreatment(val brush: (Size) -> Brush, val treatmentUnderContent: Boolean) {

    companion object {

        fun ofColor(color: Long): ComposeTreatment =
            ComposeTreatment(DrawingAction.Solid(Color(color)), false)
    }
}
