package app.chip

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

/**
 * The player pill's look that ComponentStyleFactory builds for its
 * kinds 2 to 4 (PlayerPillContent picks 3 and 4 by the pill's style attribute): the container and
 * its progress track colours, the two lines of text and the content (icon) colour between them,
 * then the sizes in the order the factory passes them. Only the members the factory sets.
 */
data class ChipStyle(
    val containerColor: Color,
    val trackColor: Color,
    val titleStyle: TornadoTextStyle,
    val contentColor: Color,
    val subtitleStyle: TornadoTextStyle,
    val size: Dp,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val iconSize: Dp,
)
