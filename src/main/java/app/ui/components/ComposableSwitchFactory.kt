package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.sp
import app.atom.withTertiaryFont
import app.dimens.ComposableResult
import app.template.IncentiveStyle
import app.theme.ComponentStyles
import app.theme.ThemeStyles
import app.theme2.ColorStateUtils

/**
 * One style value per [variant], and the runtime type depends on the variant: 0 gives an
 * IncentiveStyle, 28 a bare sp size, any unlisted value (negative or above 28) a text style, and
 * every other case a column count between 1 and 8 (twelve variants share 1). Kotlin form of
 * ComposableSwitchFactory.java, which reads TornadoColors' value-class colours and copies a
 * TextStyle, neither of which Java can do. [T] is what the caller reads at its variant.
 */
class ComposableSwitchFactory<out T>(private val variant: Int) : ComposableResult<T> {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any = when (variant) {
        1, 2, 5, 6, 7, 11, 13, 17, 18, 19, 20, 21 -> 1
        12 -> 2
        3, 25 -> 3
        10, 24 -> 4
        8, 9 -> 5
        4, 22, 23, 26, 27 -> 6
        14, 15, 16 -> 8
        0 -> {
            // Only the text style and the two spacings of ComponentStyles(26) carry over; the
            // background is the theme's secondary colour (the template variant is always A) and
            // the shape the default rectangle.
            val incentiveStyle = ComponentStyles(26).handle(composer) as IncentiveStyle
            IncentiveStyle(
                SolidColor(composer.consume(ColorStateUtils.localColors).secondary),
                RectangleShape,
                incentiveStyle.textStyle,
                incentiveStyle.horizontalSpacing,
                incentiveStyle.verticalSpacing,
            )
        }
        28 -> 2.sp
        else -> withTertiaryFont(ThemeStyles.lightStyle).copy(fontSize = 12.sp, lineHeight = 16.sp)
    }
}
