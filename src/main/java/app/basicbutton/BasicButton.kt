/*
 * Draws a styled, clickable button in Compose, along with its icon. BasicButton first works out
 * the shown state, where focus overrides the given state, and reads the background and content
 * colours for that state from the style. It then lays out a Row holding the icon and then the
 * label. Icon draws one of three icon kinds at the style's icon size, tinted with the content
 * colour. One interaction source feeds both the focus read and clickable, so the focus that
 * clickable records is what switches the look.
 */
@file:JvmName("BasicButtonKt")

package app.basicbutton

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

/**
 * A button drawn from [styleConfig]: its shape filled and bordered in the colours of the shown
 * state, the icon then the label in a row. A focused button shows as Focused, whatever [state]
 * says; a disabled one does not click. A [checkable] button in the Selected state shows the
 * checked image of a CheckableIcon.
 */
@Composable
fun BasicButton(
    label: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    styleConfig: ButtonStyle,
    state: BasicButtonState = BasicButtonState.Enabled,
    icon: IconItem? = null,
    checkable: Boolean = false,
    focusRequester: FocusRequester? = null,
    interactionSource: MutableInteractionSource? = null,
) {
    // A caller may pass its own source to observe interactions; otherwise one is remembered so it
    // survives recomposition.
    val interactions = interactionSource ?: remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    // Focus wins: a Selected or Disabled button that has focus is drawn as Focused, while
    // clickability still follows the given state.
    val shownState = if (focused) BasicButtonState.Focused else state
    val shape = styleConfig.shape
    // The colours come back as state objects read through by, so a change in them recomposes the
    // button.
    val background by styleConfig.colors.backgroundFor(shownState)
    val content by styleConfig.colors.contentFor(shownState)
    val border = styleConfig.border
    // Order matters here. clip and background keep the fill inside the shape, and clickable sits
    // before padding so the padded area also takes clicks. width(IntrinsicSize.Max) sizes the row
    // to its widest content.
    Row(
        modifier = modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .sizeIn(minWidth = styleConfig.minWidth, minHeight = styleConfig.minHeight)
            .width(IntrinsicSize.Max)
            .clip(shape)
            .background(background, shape)
            .then(if (border != null) Modifier.border(border.strokeFor(shownState), shape) else Modifier)
            .clickable(interactions, null, enabled = state != BasicButtonState.Disabled, onClick = onClick)
            .padding(styleConfig.padding),
        horizontalArrangement = Arrangement.spacedBy(styleConfig.gap, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            // The checked image shows only for a checkable button whose given state is Selected;
            // it reads state, not shownState, so focus does not clear it.
            Icon(styleConfig, checkable && state == BasicButtonState.Selected, icon, content)
        }
        // When showText is false, the label is hidden even if one is given.
        if (label != null && styleConfig.showText) {
            // An unspecified text colour falls back to the state's content colour. The underline
            // appears only when the style asks for it and the button is shown focused.
            val textStyle = styleConfig.textStyle
            BasicText(
                text = label,
                style = textStyle.typographyStyle.textStyle.copy(
                    color = textStyle.color.takeOrElse { content },
                    textAlign = textStyle.align,
                    textDecoration = if (styleConfig.underlineWhenFocused && shownState == BasicButtonState.Focused) TextDecoration.Underline else null,
                ),
                maxLines = textStyle.maxLines,
                overflow = textStyle.overflow,
            )
        }
    }
}

/**
 * The button's icon at the style's icon size, tinted [tint]. A CheckableIcon shows its checked
 * image when [checked].
 */
@Composable
fun Icon(style: ButtonStyle, checked: Boolean, icon: IconItem, tint: Color) {
    val sized = Modifier.size(style.iconSize)
    when (icon) {
        is SingleIcon -> Image(painterResource(icon.iconId), null, sized, colorFilter = ColorFilter.tint(tint))
        is CheckableIcon -> Image(
            painterResource(if (checked) icon.checkedIconId else icon.uncheckedIconId), null, sized,
            colorFilter = ColorFilter.tint(tint),
        )
        is DrawableIcon -> Canvas(sized) {
            // The platform Drawable is drawn straight onto the native canvas. Its bounds are set
            // to the canvas size in whole pixels: a 16dp icon at density 2.5, for example, gets 40
            // by 40.
            drawIntoCanvas { canvas ->
                icon.drawable.setBounds(0, 0, size.width.toInt(), size.height.toInt())
                // setTint changes the Drawable object itself, so the tint stays on that instance
                // after this draw.
                icon.drawable.setTint(tint.toArgb())
                icon.drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
