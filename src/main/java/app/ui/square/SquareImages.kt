/*
 * Draws an image through ShowImageContent inside a square shaped by SquareStyle. showImage builds
 * a focusable, clickable tile: one interaction source drives both the focus highlight and
 * click-on-key-press. A selection border uses style.borderStroke. When disabled, these modifiers
 * are dropped and clicks do nothing. showStyledImage draws the image in a transparent,
 * non-interactive container.
 */
package app.ui.square

import android.net.Uri
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.style.resolve as resolveStyle
import tvtheme.LocalTvTheme as LocalThemeContainer
import focus.clickOnKeyPress as focusClickable
import focus.highlightOnFocus as focusHighlight
import app.ui.modifier.selectionBorder
import app.ui.styles.squareStyleFactory
import app.player5.BrushedContainer
import app.player5.ClickableBrushButton as ClickableBrushSurface

@Composable
fun showImage(
    uri: Uri?,
    contentDescription: String?,
    modifier: Modifier,
    style: SquareStyle = LocalThemeContainer.current.templates.square.let { squareStyleFactory().resolveStyle() },
    onClick: () -> Unit,
    enabled: Boolean = true,
    selected: Boolean = true,
) {
    // remember keeps one source across recompositions, so the highlight and click modifiers
    // observe the same interactions.
    val interactionSource = remember { MutableInteractionSource() }
    val highlightModifier = Modifier.focusHighlight(interactionSource)
    // The isSelected lambda is re-created only when selected changes. The stroke lambda reads
    // style.borderStroke when called, and that stroke may be null.
    val borderModifier = highlightModifier.selectionBorder(
        isSelected = remember(selected) { { selected } },
        stroke = { style.borderStroke },
        enabled = enabled,
    )
    // The chain runs highlight, then border, then click, all sharing interactionSource.
    val clickableModifier = borderModifier.focusClickable(onClick, interactionSource)
    // Focus, border and click handling only take effect while enabled.
    val finalModifier = modifier.fillMaxSize(1.0f).then(if (!enabled) Modifier else clickableModifier)

    // The enabled check is repeated here because the surface's own click would otherwise still
    // call onClick when disabled.
    ClickableBrushSurface(
        onClick = { if (enabled) onClick() },
        modifier = finalModifier,
        shape = style.shape,
        containerColor = style.backgroundColor,
    ) {
        ShowImageContent(
            uri = uri,
            contentDescription = contentDescription,
            style = style
        )
    }
}


@Composable
fun showStyledImage(
    style: SquareStyle,
    uri: Uri,
    modifier: Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val highlightModifier = Modifier.focusHighlight(interactionSource)
    // The border modifier is built but not applied to the container.
    highlightModifier.selectionBorder(
        isSelected = remember { { false } },
        stroke = { style.shadowBoxStroke },
    )

    // A transparent container leaves only the image and its shape visible. then(Modifier) adds
    // nothing.
    BrushedContainer(
        modifier = modifier.fillMaxSize(1.0f).then(Modifier),
        shape = style.shape,
        containerColor = Color.Transparent,
    ) {
        // A null description gives the image no accessibility label.
        ShowImageContent(
            uri = uri,
            contentDescription = null,
            style = style
        )
    }
}
