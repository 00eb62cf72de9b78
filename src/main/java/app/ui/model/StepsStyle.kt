package app.ui.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * How a numbered list is drawn: its title, each step's indicator and text. A list drawn with no
 * style takes the default text style in the content colour.
 */
data class StepsStyle(
    val title: TextStyle,
    val indicator: TextStyle,
    val text: TextStyle,
    val indicatorColor: Color,
)
