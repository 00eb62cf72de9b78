package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.atom.withPrimaryFont
import app.atom.withQuaternaryFont
import app.atom.withSecondaryFont
import app.atom.withTertiaryFont
import app.dimens.ComposableResult

/**
 * One typography value per [kind], from the base styles of ThemeStyles: some kinds give a text style,
 * the rest a bare sp size, so each caller casts by the kind it passed. Kotlin form of
 * TextStyleSet.java, whose TextStyle copies take value-class arguments Java cannot pass. [T] is what
 * the caller reads at its kind (a TextStyle or a TextUnit), as the typography slots take it.
 */
class TextStyleSet<out T>(@JvmField val kind: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (kind) {
        0 -> 6.sp
        1 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        2 -> withPrimaryFont(ThemeStyles.darkStyle).copy(fontSize = 32.sp, lineHeight = 42.sp)
        3 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        4 -> 18.sp
        5 -> 6.sp
        6 -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        7 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        8 -> 18.sp
        9 -> 6.sp
        10 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        11 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 16.sp, lineHeight = 24.sp)
        12 -> 18.sp
        13 -> 32.sp
        14 -> 6.sp
        15 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        16 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        17 -> 12.sp
        18 -> 4.sp
        19 -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        20 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        21 -> 12.sp
        22 -> 4.sp
        23 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        24 -> 10.sp
        25 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
        26 -> 12.sp
        27 -> 4.sp
        28 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
        else -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 10.sp, lineHeight = 16.sp)
    }
}
