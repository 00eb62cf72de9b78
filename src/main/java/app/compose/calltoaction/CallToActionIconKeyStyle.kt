package app.compose.calltoaction

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import app.handler.AbstractHandler
import app.theme2.ColorStateUtils

/**
 * Icon-key variant of the primary style. It uses the alternate button text, tertiary and primary
 * button colours. Kotlin form of the listed CallToActionIconKeyStyle.java (its copies take default
 * masks); the Java's cloudNormal goes to a colour field the built CallToActionStyle does not have.
 */
class CallToActionIconKeyStyle : AbstractHandler() {
    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(-1265285654)
        val style = CallToActionStyleFactory.buildPrimaryStyle(composer)
        // A missing text style stays null.
        val textStyle = style.textStyle?.copy(typographyStyle = CallToActionStyleFactory.buttonText(composer, alternate = true))
        val palette = composer.consume(ColorStateUtils.localColors)
        val colors = CallToActionStyleFactory.buttonColors(palette.tertiary, palette.primary, palette.primary, palette.tertiary)
        // Same rule as the text style: no icon style in gives no icon style out.
        val iconStyle = style.iconStyle?.copy(
            basicButtonColors = CallToActionStyleFactory.buttonColors(Color.Transparent, palette.primary, Color.Transparent, palette.tertiary),
        )
        // No outline is set here, so whatever the base style had is kept.
        val result = style.copy(colors = colors, iconStyle = iconStyle, textStyle = textStyle)
        composer.endReplaceGroup()
        return result
    }
}
