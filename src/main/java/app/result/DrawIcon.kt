package app.result

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import factory.api.BadgeStyle
import painter.DrawablePainter

/**
 * Compose form of the card badge (see molecule.BadgeView): the icon, tinted with iconColor and
 * sized iconSize, sits at iconAlignment on a backgroundColor block whose top corners round by
 * topRadius and bottom corners by bottomRadius (pixels), with topPadding above the icon. The
 * background is at least backgroundWidth by backgroundHeight and otherwise wraps the icon.
 */
@Composable
fun drawIcon(drawable: Drawable, modifier: Modifier = Modifier, style: BadgeStyle) {
    // Mutated so the tint does not reach other users of the same drawable.
    val painter = remember(drawable) { DrawablePainter(drawable.mutate()) }
    Box(
        modifier = modifier
            .defaultMinSize(style.backgroundWidth, style.backgroundHeight)
            .background(
                style.backgroundColor,
                RoundedCornerShape(style.topRadius, style.topRadius, style.bottomRadius, style.bottomRadius)
            )
            .padding(top = style.topPadding),
        contentAlignment = style.iconAlignment
    ) {
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(style.iconSize),
            colorFilter = ColorFilter.tint(style.iconColor)
        )
    }
}
