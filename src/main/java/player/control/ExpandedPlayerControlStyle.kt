/*
 * Groups the text styles, colours, gradient mode, spacing and sizes used by the expanded player
 * controls into one immutable value, alongside the style of their bottom sheet.
 */
package player.control

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.TornadoTextStyle
import bottomsheet.BottomSheetStyle
import com.obnomex.tornado.compose.molecule.player.expanded.GradientMode

/**
 * Only the bottom sheet style, the text styles, the background colour and the gradient must be
 * supplied, because every spacing and size field has a default. The icon sizes default to 0.dp, so
 * callers set any icon size they need. Being a data class, a single value can be changed through
 * copy().
 */
data class ExpandedPlayerControlStyle(
    val bottomSheetStyle: BottomSheetStyle,
    //Texts
    val extraTitleStyle: TornadoTextStyle,
    val titleStyle: TornadoTextStyle,
    val detailsStyle: TornadoTextStyle,
    val speedButtonTextStyle: TornadoTextStyle,
    val loadingTitleStyle: TornadoTextStyle,
    val modalTitleStyle: TornadoTextStyle,
    val modalContentStyle: TornadoTextStyle,
    val modalContentChapterTitleStyle: TornadoTextStyle,
    val modalContentChapterDurationStyle: TornadoTextStyle,

    val backgroundColor: Color,
    val gradient: GradientMode,

    //Spacing
    val paddingValues: PaddingValues = PaddingValues(),
    val extraTitlePaddingBottom: Dp = 8.dp,
    val squareImagePaddingVertical: Dp = 0.dp,
    val seekbarPaddingTop: Dp = 40.dp,

    //Sizes
    val iconSeekButtonSize: Dp = 0.dp,
    val iconSkipButtonSize: Dp = 0.dp,
    val iconPlayButtonSize: Dp = 0.dp,
    val iconButtonArrowDownSize: Dp = 0.dp,
    val iconBottomActionSize: Dp = 0.dp,
    val circleProgressSize: Dp = 48.dp,
    val squareImageFraction: Float = 0.8f,
    val iconChapterWaveSize: Dp = 16.dp,
)
