package app.row

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import app.ui.style.RowContainerStyle

/**
 * A row laid out by its container style: the style's arrangement and alignment, and its padding
 * once the row has been placed the first time, like TornadoColumn.
 */
@Composable
fun TornadoRow(
    style: RowContainerStyle,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    var placed by remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .onGloballyPositioned { placed = true }
            .then(if (placed) Modifier.padding(style.paddingValues) else Modifier),
        horizontalArrangement = style.horizontalArrangement,
        verticalAlignment = style.verticalAlignment,
        content = content,
    )
}
