/*
 * Provides focus-driven visuals. focusable assembles scale, border, focus callback, requester and
 * focus target in a fixed order around one shared InteractionSource. scaleOnFocus and
 * borderOnFocus each collect focus from that source and animate toward their focused or resting
 * values.
 */
package app.compose4

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import app.atom.SpacingHolder
import app.theme2.ColorStateUtils

@Composable
fun Modifier.borderOnFocus(interactionSource: InteractionSource, border: FocusBorder): Modifier {
    // The default border becomes a 2.dp rectangle with no padding and no shadow.
    val customBorder = when (border) {
        is DefaultFocusBorder -> FocusBorder.Custom()
        is FocusBorder.Custom -> border
    }

    val focused by interactionSource.collectIsFocusedAsState()
    // With no explicit color, light themes use secondary and dark themes use primary.
    val baseColor = if (customBorder.color == Color.Unspecified) {
        if (ColorStateUtils.localColors.current.isLight) {
            ColorStateUtils.localColors.current.secondary
        } else {
            ColorStateUtils.localColors.current.primary
        }
    } else {
        customBorder.color
    }
    // An unspecified shadow color leaves the shadow ring invisible, but its shadowWidth padding is
    // still applied.
    val shadowColor = if (customBorder.shadowColor == Color.Unspecified) {
        Color.Transparent
    } else {
        customBorder.shadowColor
    }

    // Both colors fade to transparent when unfocused, so focus changes never alter layout, only
    // the drawn color.
    val borderColor = animateColorAsState(
        targetValue = if (focused) baseColor else Color.Transparent,
        label = "Show border on focus",
    )
    val shadowBorderColor = animateColorAsState(
        targetValue = if (focused) shadowColor else Color.Transparent,
        label = "Show shadow border on focus",
    )

    // The border ring is drawn at the outer bounds, then content is inset by padding, where the
    // shadow ring is drawn, then inset again by shadowWidth. With padding 4.dp and shadowWidth
    // 2.dp, content sits 6.dp inside the border on each side. The remember keys keep each drawer
    // until the border or its animated State object changes.
    return this
        .drawWithCache(remember(customBorder, borderColor) { FocusBorderDrawer(0, customBorder, borderColor) })
        .padding(customBorder.padding)
        .drawWithCache(remember(customBorder, shadowBorderColor) { FocusBorderDrawer(1, customBorder, shadowBorderColor) })
        .padding(customBorder.shadowWidth)
}

@Composable
fun Modifier.focusable(
    scale: () -> FocusScale? = { null },
    border: @Composable () -> FocusBorder? = { null },
    focusRequester: FocusRequester? = null,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    onFocusChanged: ((FocusState) -> Unit)? = null,
): Modifier {
    // Remembered so the focus state survives recomposition. Sharing it lets scale and border see
    // focus from the focus target added below.
    val actualInteractionSource = interactionSource ?: remember { MutableInteractionSource() }
    var modifier = this

    // Applied first, so the scale layer wraps the border and content and both grow together.
    scale()?.let { focusScale ->
        modifier = modifier.scaleOnFocus(actualInteractionSource, focusScale)
    }
    border()?.let { focusBorder ->
        modifier = modifier.borderOnFocus(actualInteractionSource, focusBorder)
    }
    // Always installed; the null check runs per focus event.
    modifier = modifier.onFocusChanged { onFocusChanged?.invoke(it) }
    if (focusRequester != null) {
        modifier = modifier.focusRequester(focusRequester)
    }
    // When disabled, this modifier adds no focus target, so scale and border receive no focus from
    // it.
    if (enabled) {
        modifier = modifier.focusable(interactionSource = actualInteractionSource)
    }
    return modifier
}

@Composable
fun Modifier.scaleOnFocus(interactionSource: InteractionSource, scale: FocusScale): Modifier {
    val focused by interactionSource.collectIsFocusedAsState()
    // Unfocused is always 1f. Focused uses the Custom factor, 1.05f by default, or for the default
    // scale the value from SpacingHolder.localSpacing.current.
    val targetScale = if (!focused) {
        1f
    } else {
        when (scale) {
            is DefaultFocusScale -> SpacingHolder.localSpacing.current
            is FocusScale.Custom -> scale.scale
        }
    }
    val animatedScale by animateFloatAsState(targetScale, label = "Scale on focus")
    // animatedScale is read inside the layer block, so animation frames update the layer without
    // recomposing; layout size is unchanged.
    return graphicsLayer {
        scaleX = animatedScale
        scaleY = animatedScale
    }
}
