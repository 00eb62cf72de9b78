package app.column

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.style.ColumnContainerStyle

/**
 * A column laid out by its container style: the style's arrangement and alignment, and its padding
 * once the column has been placed the first time (the first layout pass runs without padding, as
 * the theme's styled container does).
 */
@Composable
fun TornadoColumn(
    style: ColumnContainerStyle,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    var placed by remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .onGloballyPositioned { placed = true }
            .then(if (placed) Modifier.padding(style.paddingValues) else Modifier),
        verticalArrangement = style.verticalArrangement,
        horizontalAlignment = style.horizontalAlignment,
        content = content,
    )
}
