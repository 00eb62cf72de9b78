package textstyles

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.atom.withPrimaryFont
import app.atom.withQuaternaryFont
import app.atom.withSecondaryFont
import app.atom.withTertiaryFont
import app.dimens.ComposableResult
import app.theme.ThemeStyles

/**
 * The override typography values (ComponentTheme) for Display, Caption and Overline that TextStyleSet,
 * TextStyleCompact and EpgTextStyles do not hold, by [kind] (0..19): style kinds give a text style
 * of the light (main) or dark (alternate) family, size kinds the baseline heights as a bare sp
 * size. Sizes and heights are the default typography's at the same slots (IconStyleFactory,
 * TypographyVariantFactory); the fonts follow the override's other families by weight: bold takes
 * the light tertiary and dark tertiary fonts, medium the light quaternary and dark secondary,
 * regular the light primary and dark quaternary. [T] is what the caller reads at its kind.
 */
class TextStyleFactories<out T>(@JvmField val kind: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (kind) {
        0 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
        1 -> 10.sp
        2 -> 2.sp
        3 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
        4 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 8.sp, lineHeight = 14.sp)
        5 -> 10.sp
        6 -> 2.sp
        7 -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        8 -> 6.sp
        9 -> withTertiaryFont(ThemeStyles.darkStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        10 -> 8.sp
        11 -> 2.sp
        12 -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        13 -> withSecondaryFont(ThemeStyles.darkStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        14 -> 8.sp
        15 -> 2.sp
        16 -> withPrimaryFont(ThemeStyles.lightStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        17 -> withQuaternaryFont(ThemeStyles.darkStyle).copy(fontSize = 7.sp, lineHeight = 10.sp)
        18 -> 8.sp
        else -> withQuaternaryFont(ThemeStyles.lightStyle).copy(fontSize = 24.sp, lineHeight = 30.sp)
    }
}
