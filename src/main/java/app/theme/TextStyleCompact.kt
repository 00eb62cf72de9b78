package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.atom.withPrimaryFont
import app.atom.withQuaternaryFont
import app.atom.withSecondaryFont
import app.atom.withTertiaryFont
import app.dimens.ComposableResult

/**
 * Same dispatch shape as TextStyleSet with its own kind table (the compact sizes): style kinds give
 * a text style, size kinds a bare sp size. Kotlin form of TextStyleCompact.java, whose TextStyle
 * copies take value-class arguments Java cannot pass. [T] is what the caller reads at its kind (a
 * TextStyle or a TextUnit), as the typography slots take it.
 */
class TextStyleCompact<out T>(@JvmField val kind: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (kind) {
        0 -> 10.sp
        1 -> 2.sp
        2 -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
        3 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
        4 -> 10.sp
        5 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
        6 -> 2.sp
        7 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
        8 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
        9 -> 10.sp
        10 -> 2.sp
        11 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        12 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        13 -> 10.sp
        14 -> 4.sp
        15 -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        16 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
        17 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        18 -> 10.sp
        19 -> 4.sp
        20 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        21 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 9.sp, lineHeight = 14.sp)
        22 -> 10.sp
        23 -> 4.sp
        24 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
        25 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
        26 -> 10.sp
        27 -> 24.sp
        28 -> 2.sp
        else -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
    }
}
