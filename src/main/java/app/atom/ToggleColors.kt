/*
 * Holds the eight colours of a toggle, one thumb and one track colour for each pairing of enabled
 * or disabled with checked or unchecked, and compares instances by value. Equals and hashCode read
 * the same eight fields, so equal instances always hash alike and can serve as map keys or
 * remembered values.
 */
package app.atom

import androidx.compose.ui.graphics.Color

/**
 * As a plain class rather than a data class, any new colour must be added by hand to equals,
 * hashCode and toString together.
 */
class ToggleColors(
    val enabledCheckedThumbColor: Color,
    val enabledCheckedTrackColor: Color,
    val enabledUncheckedThumbColor: Color,
    val enabledUncheckedTrackColor: Color,
    val disabledCheckedThumbColor: Color,
    val disabledCheckedTrackColor: Color,
    val disabledUncheckedThumbColor: Color,
    val disabledUncheckedTrackColor: Color
) {
    override fun equals(other: Any?): Boolean {
        // Same instance means equal without checking the colours.
        if (this === other) return true
        // Rejects null and every other type, and since the class is final only ToggleColors
        // passes.
        if (other !is ToggleColors) return false

        // Compares field by field and returns false at the first difference.
        if (this.enabledCheckedThumbColor != other.enabledCheckedThumbColor) return false
        if (this.enabledCheckedTrackColor != other.enabledCheckedTrackColor) return false
        if (this.enabledUncheckedThumbColor != other.enabledUncheckedThumbColor) return false
        if (this.enabledUncheckedTrackColor != other.enabledUncheckedTrackColor) return false
        if (this.disabledCheckedThumbColor != other.disabledCheckedThumbColor) return false
        if (this.disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
        if (this.disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
        if (this.disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the first colour and folds in each next one as 31 * hash + next, so with
        // hashes a and b the value after one step is 31a + b; Int overflow simply wraps.
        var hash = this.enabledCheckedThumbColor.hashCode()

        // Fold each remaining colour into the hash code.
        hash = 31 * hash + this.enabledCheckedTrackColor.hashCode()
        hash = 31 * hash + this.enabledUncheckedThumbColor.hashCode()
        hash = 31 * hash + this.enabledUncheckedTrackColor.hashCode()
        hash = 31 * hash + this.disabledCheckedThumbColor.hashCode()
        hash = 31 * hash + this.disabledCheckedTrackColor.hashCode()
        hash = 31 * hash + this.disabledUncheckedThumbColor.hashCode()
        hash = 31 * hash + this.disabledUncheckedTrackColor.hashCode()

        return hash
    }

    override fun toString(): String {
        return "DefaultToggleColors(enabledCheckedThumbColor=" +
            this.enabledCheckedThumbColor +
            ", enabledCheckedTrackColor=" +
            this.enabledCheckedTrackColor +
            ", enabledUncheckedThumbColor=" +
            this.enabledUncheckedThumbColor +
            ", enabledUncheckedTrackColor=" +
            this.enabledUncheckedTrackColor +
            ", disabledCheckedThumbColor=" +
            this.disabledCheckedThumbColor +
            ", disabledCheckedTrackColor=" +
            this.disabledCheckedTrackColor +
            ", disabledUncheckedThumbColor=" +
            this.disabledUncheckedThumbColor +
            ", disabledUncheckedTrackColor=" +
            this.disabledUncheckedTrackColor +
            ")"
    }

}
