package app.separator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ColorStateUtils

/**
 * A horizontal rule, 1 dp high, in the palette's secondary colour; [modifier] gives its width.
 */
@Composable
fun HorizontalSeparator(modifier: Modifier = Modifier) {
    Box(modifier.height(1.dp).background(ColorStateUtils.localColors.current.secondary))
}
