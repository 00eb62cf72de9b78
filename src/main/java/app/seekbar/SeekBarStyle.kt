/*
 * Holds the colors, shapes, text style and dimensions a seek bar is drawn with, as one immutable
 * value. equals, hashCode and toString are written out by hand over all seventeen constructor
 * properties. Two styles are equal only when every property matches. Any property added to the
 * constructor must also be added to all three methods, or it will be ignored by comparison,
 * hashing and logging.
 */
package app.seekbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

/**
 * timeCodePosition has a default but is followed by required parameters. A caller that leaves it
 * out must pass the later parameters by name.
 */
data class SeekBarStyle(
    val activeTrackColor: Color,
    val extendedTrackColor: Color,
    val inactiveTrackColor: Color,
    val markerColor: Color,
    val markerShape: Shape,
    val scrubberColor: Color,
    val scrubberShape: Shape,
    val textStyle: TornadoTextStyle,
    val timeCodePosition: TimeCodePosition = TimeCodePosition.RIGHT,
    val trackHeight: Dp,
    val markerBorderRadius: Dp,
    val markerHeight: Dp,
    val markerWidth: Dp,
    val scrubberSize: Dp,
    val scrubberRippleRadius: Dp,
    val textSpacerHorizontal: Dp,
    val textSpacerVertical: Dp
) {
    /**
     * Identity is checked first. Anything that is not a SeekBarStyle, including null, is unequal.
     * After that, the first mismatching property returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeekBarStyle) return false

        // Properties are compared in a different order from the constructor, starting with
        // extendedTrackColor. The order only decides which mismatch ends the check first, not the
        // result.
        if (extendedTrackColor != other.extendedTrackColor) return false
        if (activeTrackColor != other.activeTrackColor) return false
        if (inactiveTrackColor != other.inactiveTrackColor) return false
        if (markerColor != other.markerColor) return false
        if (markerShape != other.markerShape) return false
        if (scrubberColor != other.scrubberColor) return false
        if (scrubberShape != other.scrubberShape) return false
        if (textStyle != other.textStyle) return false
        if (timeCodePosition != other.timeCodePosition) return false
        if (trackHeight != other.trackHeight) return false
        if (markerBorderRadius != other.markerBorderRadius) return false
        if (markerHeight != other.markerHeight) return false
        if (markerWidth != other.markerWidth) return false
        if (scrubberSize != other.scrubberSize) return false
        if (scrubberRippleRadius != other.scrubberRippleRadius) return false
        if (textSpacerHorizontal != other.textSpacerHorizontal) return false
        if (textSpacerVertical != other.textSpacerVertical) return false
        return true
    }

    /**
     * Folds each property's hash into the result with a multiplier of 31, in constructor order.
     * For example, with hashes 1 and 2, the result is 31 * 1 + 2 = 33. Int overflow wraps
     * silently. It covers the same seventeen properties as equals, so equal styles always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = activeTrackColor.hashCode()
        result = 31 * result + extendedTrackColor.hashCode()
        result = 31 * result + inactiveTrackColor.hashCode()
        result = 31 * result + markerColor.hashCode()
        result = 31 * result + markerShape.hashCode()
        result = 31 * result + scrubberColor.hashCode()
        result = 31 * result + scrubberShape.hashCode()
        result = 31 * result + textStyle.hashCode()
        result = 31 * result + timeCodePosition.hashCode()
        result = 31 * result + trackHeight.hashCode()
        result = 31 * result + markerBorderRadius.hashCode()
        result = 31 * result + markerHeight.hashCode()
        result = 31 * result + markerWidth.hashCode()
        result = 31 * result + scrubberSize.hashCode()
        result = 31 * result + scrubberRippleRadius.hashCode()
        result = 31 * result + textSpacerHorizontal.hashCode()
        result = 31 * result + textSpacerVertical.hashCode()
        return result
    }

    /**
     * Prints every property as name=value in constructor order, in the same shape a data class
     * would produce.
     */
    override fun toString(): String {
        return "SeekBarStyle(activeTrackColor=$activeTrackColor, " +
                "extendedTrackColor=$extendedTrackColor, " +
                "inactiveTrackColor=$inactiveTrackColor, " +
                "markerColor=$markerColor, markerShape=$markerShape, " +
                "scrubberColor=$scrubberColor, scrubberShape=$scrubberShape, " +
                "textStyle=$textStyle, timeCodePosition=$timeCodePosition, " +
                "trackHeight=$trackHeight, markerBorderRadius=$markerBorderRadius, " +
                "markerHeight=$markerHeight, markerWidth=$markerWidth, " +
                "scrubberSize=$scrubberSize, scrubberRippleRadius=$scrubberRippleRadius, " +
                "textSpacerHorizontal=$textSpacerHorizontal, " +
                "textSpacerVertical=$textSpacerVertical)"
    }
}
