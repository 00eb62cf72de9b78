/*
 * Holds the text styles, background color, sizes, paddings and skip button visibility that style
 * the mini player control, as one immutable value.
 */
package miniplayer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.TornadoTextStyle

/**
 * Every size defaults to zero except shadowElevation at 8.dp, and both skip buttons default to
 * visible. A caller must supply only the three text styles and the background color. As a data
 * class, copy derives variants and equality compares every field.
 */
data class MiniPlayerControlStyle(
    val extraTitleStyle: TornadoTextStyle,
    val titleStyle: TornadoTextStyle,
    val loadingTitleStyle: TornadoTextStyle,
    val backgroundColor: Color,
    val paddingValues: PaddingValues = PaddingValues(),
    val floatingPaddingValues: Dp = 0.dp,
    val imageSize: Dp = 0.dp,
    val loadingProgressSize: Dp = 0.dp,
    val loadingProgressPaddingVertical: Dp = 0.dp,
    val textLoadingPaddingStart: Dp = 0.dp,
    val textPaddingStart: Dp = 0.dp,
    val imageBorderRadius: Dp = 0.dp,
    val circleProgressSize: Dp = 0.dp,
    val borderRadius: Dp = 0.dp,
    val shadowElevation: Dp = 8.dp,
    val focusBorderRadius: Dp = 0.dp,
    val openedNavBarWaveImageSize: Dp = 0.dp,
    val closedNavBarWaveImageSize: Dp = 0.dp,
    val textPaddingTop: Dp = 0.dp,
    val wavePaddingEnd: Dp = 0.dp,
    val extraTitlePaddingStart: Dp = 0.dp,
    val iconButtonSize: Dp = 0.dp,
    val waveImageSize: Dp = 0.dp,
    val isBackwardButtonVisible: Boolean = true,
    val isForwardButtonVisible: Boolean = true,
)
