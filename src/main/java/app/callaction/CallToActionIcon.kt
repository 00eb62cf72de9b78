package app.callaction

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import app.basicbutton.CheckableIcon
import app.basicbutton.DrawableIcon
import app.basicbutton.IconItem
import app.basicbutton.SingleIcon
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * The icon of a call to action, drawn in its [style]: the style's shape filled and bordered in the
 * colours of [state], the icon inside the style's padding at its icon size, tinted with the
 * state's content colour. A checkable icon shows its checked image when [isChecked] and animates
 * between the two; a null icon draws nothing.
 */
@Composable
fun CallToActionIcon(icon: IconItem?, style: CallToActionIconStyle, state: BasicButtonState, isChecked: Boolean) {
    if (icon == null) return
    val background by style.basicButtonColors.backgroundFor(state)
    val tint by style.basicButtonColors.contentFor(state)
    val border = style.borderStroke
    Box(
        Modifier
            .clip(style.shape)
            .background(background, style.shape)
            .then(if (border != null) Modifier.border(border.strokeFor(state), style.shape) else Modifier)
            .padding(style.paddingValues)
    ) {
        val sized = Modifier.size(style.iconSize)
        when (icon) {
            is SingleIcon -> Image(painterResource(icon.iconId), null, sized, colorFilter = ColorFilter.tint(tint))
            is CheckableIcon -> AnimatedContent(targetState = isChecked, label = "CallToActionIcon") { checked ->
                Image(
                    painterResource(if (checked) icon.checkedIconId else icon.uncheckedIconId), null, sized,
                    colorFilter = ColorFilter.tint(tint),
                )
            }
            is DrawableIcon -> Canvas(sized) {
                drawIntoCanvas { canvas ->
                    icon.drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                    icon.drawable.setTint(tint.toArgb())
                    icon.drawable.draw(canvas.nativeCanvas)
                }
            }
        }
    }
}
