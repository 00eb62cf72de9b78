/*
 * Holds the shape, colors and spacer padding that style a bottom sheet, with value equality over
 * all three fields.
 */
package bottomsheet

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * spacerValues defaults to zero padding on both axes. BottomSheet and BottomSheetContent pass
 * style to composer.changed, which relies on equals, so two separately built but equal styles let
 * those composables skip.
 */
class BottomSheetStyle(
    val shape: Shape,
    val colors: BottomSheetColors,
    val spacerValues: PaddingValues = PaddingValues(horizontal = Dp(0.0f), vertical = Dp(0.0f))
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BottomSheetStyle) {
            return false
        }
        if (this.shape != other.shape) {
            return false
        }
        if (this.colors != other.colors) {
            return false
        }
        return if (this.spacerValues != other.spacerValues) {
            false
        } else true
    }

    /**
     * Combines the three hashes as (shape × 31 + colors) × 31 + spacerValues, matching the fields
     * equals compares so equal styles hash alike. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = this.shape.hashCode() * 31
        result = result + this.colors.hashCode()
        return result * 31 + this.spacerValues.hashCode()
    }

    override fun toString(): String {
        return "BottomSheetStyle(shape=" + this.shape + ", colors=" + this.colors + ", spacerValues=" + this.spacerValues + ")"
    }
}
