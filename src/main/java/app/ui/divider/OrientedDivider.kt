package app.ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obnomex.tornado.compose.atom.DividerOrientation

/**
 * A [thickness] line across the parent in [orientation] (the whole width, or the whole height for
 * a vertical one), in [color]: by default the content colour at 0.2 alpha.
 */
@Composable
fun OrientedDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.HORIZONTAL,
    thickness: Dp = 1.dp,
    color: Color = LocalContentColor.current.copy(alpha = 0.2f),
) {
    val size = when (orientation) {
        DividerOrientation.HORIZONTAL -> Modifier.fillMaxWidth().height(thickness)
        DividerOrientation.VERTICAL -> Modifier.fillMaxHeight().width(thickness)
    }
    Box(modifier.then(size).background(color))
}
