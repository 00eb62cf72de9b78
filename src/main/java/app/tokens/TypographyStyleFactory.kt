package app.tokens

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.dimens.ComposableResult
import app.typography.TextTypography
import app.typography.bold
import app.typography.medium
import app.typography.regular

/**
 * Values of the default typography (ThemeContainer) for the Hero, Display, Headline and Title
 * slots, by [kind] (14..29): style kinds give a text style of the base family, size kinds the
 * baseline heights as a bare sp size. The sizes and heights are those the app's override
 * (ComponentTheme) gives the same slots; each family holds its variants by weight, bold, medium,
 * regular. Hero (24) has one variant and takes the heaviest weight. [T] is what the caller reads at
 * its kind (a TextStyle or a TextUnit).
 */
class TypographyStyleFactory<out T>(@JvmField val kind: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (kind) {
        14 -> regular(TextTypography.DisplayLarge).copy(fontSize = 24.sp, lineHeight = 30.sp)
        15 -> 24.sp
        16 -> 6.sp
        17 -> bold(TextTypography.DisplayLarge).copy(fontSize = 18.sp, lineHeight = 24.sp)
        18 -> 18.sp
        19 -> 6.sp
        20 -> medium(TextTypography.DisplayLarge).copy(fontSize = 18.sp, lineHeight = 24.sp)
        21 -> 18.sp
        22 -> 6.sp
        23 -> regular(TextTypography.DisplayLarge).copy(fontSize = 18.sp, lineHeight = 24.sp)
        24 -> bold(TextTypography.DisplayLarge).copy(fontSize = 32.sp, lineHeight = 42.sp)
        25 -> 18.sp
        26 -> 6.sp
        27 -> bold(TextTypography.DisplayLarge).copy(fontSize = 16.sp, lineHeight = 24.sp)
        28 -> 18.sp
        else -> 6.sp
    }
}
