package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.unit.dp
import app.handler.AbstractHandler
import app.theme2.ColorStateUtils
import factory.api.BadgeStyle

/**
 * The theme's default badge (EmptyComposableProvider, the badge slot): the indicator of the style
 * provider's kind 28, a 20 by 20 fully rounded dot in the surface colour over the background, read
 * onto BadgeStyle (what the slot's readers cast to) from the palette: surface = container,
 * background = tertiary. The indicator's border width and offsets have no BadgeStyle field.
 */
class IndicatorBadgeStyle : AbstractHandler() {

    @OptIn(InternalComposeApi::class)
    override fun handle(composer: Composer): Any {
        val colors = composer.consume(ColorStateUtils.localColors)
        val size = 20f
        return BadgeStyle(
            backgroundColor = colors.container,
            iconColor = colors.tertiary,
            backgroundHeight = size.dp,
            backgroundWidth = size.dp,
            topRadius = size,
            bottomRadius = size,
        )
    }
}
