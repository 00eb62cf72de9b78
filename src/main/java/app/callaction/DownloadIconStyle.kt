package app.callaction

import androidx.compose.foundation.layout.PaddingValues
import app.button.BasicButtonColors

/**
 * How a download icon is drawn: its padding, its size in dp and the button colours it takes its
 * tint from (the content colour of the button's state).
 */
data class DownloadIconStyle(
    val padding: PaddingValues,
    val size: Float,
    val colors: BasicButtonColors,
)
