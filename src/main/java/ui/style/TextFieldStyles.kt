package ui.style

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.avatar.AvatarStyle
import app.handler.AbstractHandler
import app.theme2.ColorStateUtils

/**
 * Builds an AvatarStyle from the theme colours read at each call, so the result follows the theme
 * in scope. Kotlin form of TextFieldStyles.java, whose AvatarStyle and colour constructors take
 * value-class arguments Java cannot pass.
 */
class TextFieldStyles : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        val colors = composer.consume(ColorStateUtils.localColors)
        // Large and medium keep the default shape, border padding and padding; small passes its own.
        val large = AvatarStyle.ImageStyle(AvatarStyle.Colors(colors.primary, colors.secondary), size = 98.dp, borderStroke = 2.dp)
        // Medium starts from a fixed transparent background, not a theme colour.
        val medium = AvatarStyle.ForegroundImageStyle(
            AvatarStyle.Colors(Color.Transparent, colors.secondary, colors.primary), size = 48.dp, borderStroke = 2.dp,
        )
        val small = AvatarStyle.CheckmarkStyle(
            AvatarStyle.Colors(colors.primary, colors.tertiary, colors.tertiary),
            size = 16.dp, borderStroke = 2.dp, borderPadding = 2.dp, padding = 10.dp,
        )
        return AvatarStyle(large, medium, small)
    }
}
