package app.compose.calltoaction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.button.BasicButtonBorderStroke
import app.handler.AbstractHandler
import app.theme2.ColorStateUtils

/**
 * Primary variant: starts from buildPrimaryStyle and replaces the button colours, outline and icon
 * colours. Kotlin form of the listed CallToActionPrimaryStyle.java (its copies take default masks).
 */
class CallToActionPrimaryStyle : AbstractHandler() {
    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(-228169077)
        val style = CallToActionStyleFactory.buildPrimaryStyle(composer)
        val baseColors = style.colors
        val palette = composer.consume(ColorStateUtils.localColors)
        val colors = CallToActionStyleFactory.buttonColors(Color.Transparent, palette.primary, palette.primary, palette.tertiary)
        // Icon colours reuse the base style's enabled and focused content colours. With no icon
        // style the result has none.
        val iconStyle = style.iconStyle?.copy(
            basicButtonColors = CallToActionStyleFactory.buttonColors(
                Color.Transparent, baseColors.contentColor, Color.Transparent, baseColors.focusedContentColor,
            ),
        )
        // Always adds a 1.5 outline in the theme primary colour, unlike the base style, which
        // outlines only in light themes.
        val result = style.copy(colors = colors, border = BasicButtonBorderStroke(1.5.dp, palette.primary), iconStyle = iconStyle)
        composer.endReplaceGroup()
        return result
    }
}
