/*
 * Immutable set of a theme's named colors, a light-mode flag and a primary gradient brush, with
 * equality, hashing and text output written out by hand. All three methods cover the same 17
 * properties in declaration order, so two instances built from equal values compare and hash the
 * same.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

class TornadoColors(
    val isLight: Boolean,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val quaternary: Color,
    val quinary: Color,
    val utility1: Color,
    val utility2: Color,
    val utility3: Color,
    val utility4: Color,
    val highlight: Color,
    val container: Color,
    val live: Color,
    val cloudWhite: Color,
    val cloudNormal: Color,
    val cloudDark: Color,
    val gradientPrimary: LinearGradientBrush,
) {

    /**
     * Stops at the first differing property. gradientPrimary is compared with
     * LinearGradientBrush.equals, so brushes with the same colors, stops, normalized angle and
     * tile mode count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is TornadoColors && this.isLight == other.isLight && primary == other.primary &&
            secondary == other.secondary && tertiary == other.tertiary && quaternary == other.quaternary &&
            quinary == other.quinary && utility1 == other.utility1 && utility2 == other.utility2 &&
            utility3 == other.utility3 && utility4 == other.utility4 && highlight == other.highlight &&
            container == other.container && live == other.live && cloudWhite == other.cloudWhite &&
            cloudNormal == other.cloudNormal && cloudDark == other.cloudDark &&
            gradientPrimary == other.gradientPrimary
    }

    /**
     * Folds the same properties with the usual multiply-by-31 step, so objects equal under equals
     * get the same hash.
     */
    override fun hashCode(): Int {
        var result = isLight.hashCode()
        result = 31 * result + primary.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + quaternary.hashCode()
        result = 31 * result + quinary.hashCode()
        result = 31 * result + utility1.hashCode()
        result = 31 * result + utility2.hashCode()
        result = 31 * result + utility3.hashCode()
        result = 31 * result + utility4.hashCode()
        result = 31 * result + highlight.hashCode()
        result = 31 * result + container.hashCode()
        result = 31 * result + live.hashCode()
        result = 31 * result + cloudWhite.hashCode()
        result = 31 * result + cloudNormal.hashCode()
        result = 31 * result + cloudDark.hashCode()
        result = 31 * result + gradientPrimary.hashCode()
        return result
    }

    /**
     * The gradient is printed through LinearGradientBrush.toString, as LinearGradient(...) with
     * its colors, stops, angle and tile mode.
     */
    override fun toString(): String {
        return "TornadoColors(isLight=$isLight, primary=$primary, secondary=$secondary, " +
            "tertiary=$tertiary, quaternary=$quaternary, quinary=$quinary, utility1=$utility1, " +
            "utility2=$utility2, utility3=$utility3, utility4=$utility4, highlight=$highlight, " +
            "container=$container, live=$live, cloudWhite=$cloudWhite, cloudNormal=$cloudNormal, " +
            "cloudDark=$cloudDark, gradientPrimary=$gradientPrimary)"
    }
}
