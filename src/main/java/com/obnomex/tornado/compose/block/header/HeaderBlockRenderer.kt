/*
 * Draws a block header as a row holding the title and, when the header can be clicked, a trailing
 * arrow icon. The caller decides whether the header is clickable. The style supplies the spacing,
 * the title variant, the width behaviour and whether the action is enabled. The arrow needs both
 * the caller's flag and the style's flag, while the click handler is attached by the flag alone
 * and enabled by the style.
 */
package com.obnomex.tornado.compose.block.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import atom.TornadoIcon
import atom.TornadoText
import com.obnomex.component.layout.domain.core.model.Title
import app.resources3.IconIds
import theme.ThemeProvider

@Composable
fun render(
    title: Title,
    style: HeaderBlockStyle,
    isClickable: Boolean,
    modifier: Modifier = Modifier,
    onAction: () -> Unit = {},
) {
    val clickLabel = stringResource(2132017968)
    // Built on every call but attached below only when isClickable is true; with isActionEnabled
    // false it stays attached yet ignores clicks.
    val clickableModifier = Modifier.clickable(
        enabled = style.isActionEnabled,
        onClickLabel = clickLabel,
        onClick = onAction,
    )
    // Order matters: the outer padding comes before the width and click handling, so that spacing
    // stays outside the touch area, while contentPadding comes after, so it lies inside it.
    val modifierHeader = Modifier
        .padding(style.spacing.outer.paddingValues)
        .fillMaxWidth(1f)
        .then(if (!isClickable) Modifier else clickableModifier)
        .padding(style.contentPadding)

    Row(
        modifier = modifier.then(modifierHeader),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val text = when (style.titleVariant) {
            TitleVariant.SHORT -> title.shortText
            TitleVariant.LONG -> title.text
        }

        // With wrapContent false the text fills the remaining width and pushes the arrow to the
        // row's end; with it true the weight no longer fills, so the arrow follows right after the
        // text.
        TornadoText(
            text = text,
            modifier = Modifier.weight(1f, !style.wrapContent),
            maxLines = 2,
            style = ThemeProvider.current.typography().header.block.title.textStyle(),
        )

        // The arrow is only shown when the header can be clicked
        if (isClickable && style.isActionEnabled) {
            TornadoIcon(
                IconIds.ic_arrowrightwithbase,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
        }
    }
}
