package app.box

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.style.BoxContainerStyle

/**
 * A box laid out by its container style: its padding and its content alignment.
 */
@Composable
fun TornadoBox(
    style: BoxContainerStyle,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier.padding(style.paddingValues),
        contentAlignment = style.contentAlignment,
        content = content,
    )
}
