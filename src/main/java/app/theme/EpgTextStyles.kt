/*
 * Maps an integer index to one of a fixed set of text values. Calling handle returns either a
 * restyled copy of ThemeStyles.darkStyle or ThemeStyles.lightStyle, or a bare sp size. The caller
 * must therefore know which kind each index yields and cast the result accordingly.
 */
package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.atom.withPrimaryFont
import app.atom.withQuaternaryFont
import app.atom.withSecondaryFont
import app.atom.withTertiaryFont
import app.dimens.ComposableResult

/**
 * styleIndex is fixed at construction and alone decides what handle returns; T plays no part in
 * handle itself.
 */
class EpgTextStyles<out T>(
    val styleIndex: Int
) : ComposableResult<T> {
    /**
     * The result is typed Any because indices 1, 2, 5, 6, 10 to 13, 16, 17, 20, 22, 25, 26 and the
     * else branch return sp units. Every other index returns a style copy with its size and line
     * height set.
     */
    override fun handle(composer: Composer): Any {
        // Each branch returns directly. For example, index 8 yields the dark style passed through
        // withSecondaryFont at 24.sp with a 30.sp line height, while index 12 yields only 24.sp.
        when (styleIndex) {
            0 -> {
                return withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
            }

            1 -> {
                return 12.sp
            }

            2 -> {
                return 4.sp
            }

            3 -> {
                return withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
            }

            4 -> {
                return withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
            }

            5 -> {
                return 12.sp
            }

            6 -> {
                return 4.sp
            }

            7 -> {
                return withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
            }

            8 -> {
                return withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
            }

            9 -> {
                return withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
            }

            10 -> {
                return 12.sp
            }

            11 -> {
                return 4.sp
            }

            12 -> {
                return 24.sp
            }

            13 -> {
                return 6.sp
            }

            14 -> {
                return withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
            }

            15 -> {
                return withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
            }

            16 -> {
                return 24.sp
            }

            17 -> {
                return 6.sp
            }

            18 -> {
                return withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            19 -> {
                return withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            20 -> {
                return 18.sp
            }

            21 -> {
                // This is the only style branch that uses no with…Font helper: weight W900 is set
                // first, then 32.sp size and 42.sp line height are applied to that copy.
                return ThemeStyles.lightStyle
                    .copy(fontWeight = FontWeight.W900)
                    .copy(fontSize = 32.sp, lineHeight = 42.sp)
            }

            22 -> {
                return 6.sp
            }

            23 -> {
                return withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            24 -> {
                return withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            25 -> {
                return 18.sp
            }

            26 -> {
                return 6.sp
            }

            27 -> {
                return withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            28 -> {
                return withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 18.sp, lineHeight = 24.sp)
            }

            else -> {
                // Any index outside 0 to 28, negatives included, lands here and gets 18.sp rather
                // than an error. An index mistyped where a style was expected therefore yields a
                // size instead.
                return 18.sp
            }
        }
    }
}
