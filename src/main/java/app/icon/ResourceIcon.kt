/*
 * Draws a drawable resource as a Compose Image and can tint it.
 */
package app.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

/**
 * The drawable [iconRes] drawn in [modifier]'s bounds, tinted [tint] (untinted when unspecified).
 */
@Composable
fun ResourceIcon(iconRes: Int, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    // Color.Unspecified gives no filter, so the drawable keeps its own colours. Any other colour
    // replaces them through ColorFilter.tint.
    Image(
        painter = painterResource(iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        colorFilter = if (tint == Color.Unspecified) null else ColorFilter.tint(tint),
    )
}
