package app.typography

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.dimens.ComposableResult

/**
 * Values of the default typography (ThemeContainer) for Display's medium variant and the Button
 * family, by [kind] (0..10): style kinds give a text style of the base family, size kinds the
 * baseline heights as a bare sp size, as the app's override (ComponentTheme) gives the same slots.
 * [T] is what the caller reads at its kind (a TextStyle or a TextUnit).
 */
class TypographyVariantFactory<out T>(@JvmField val kind: Int) : ComposableResult<T> {

    override fun handle(composer: Composer): Any = when (kind) {
        0 -> medium(TextTypography.DisplayLarge).copy(fontSize = 24.sp, lineHeight = 30.sp)
        1 -> 12.sp
        2 -> 4.sp
        3 -> medium(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
        4 -> 12.sp
        5 -> 4.sp
        6 -> regular(TextTypography.DisplayLarge).copy(fontSize = 12.sp, lineHeight = 16.sp)
        7 -> 12.sp
        8 -> 4.sp
        9 -> 24.sp
        else -> 6.sp
    }
}
