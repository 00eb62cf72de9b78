/*
 * Holds every setting ContentAdvisory reads: title and description text styles, icon position and
 * cap, paddings, icon size and the width fraction for text.
 */
package compose.contentadvisory

import androidx.compose.ui.unit.Dp

import app.ui.text.TornadoTextStyle

import com.obnomex.tornado.compose.molecule.contentadvisory.ContentAdvisoryIconsPosition

/**
 * iconsPosition defaults to Bottom and maxIconsNumber to 8. textWidthPercent goes to fillMaxWidth,
 * so it is a fraction from 0 to 1.
 */
data class ContentAdvisoryStyle(
    val titleTextStyle: TornadoTextStyle,
    val descriptionTextStyle: TornadoTextStyle,
    val iconsPosition: ContentAdvisoryIconsPosition = ContentAdvisoryIconsPosition.Bottom,
    val maxIconsNumber: Int = 8,
    val containerPaddingHorizontal: Dp,
    val containerPaddingTop: Dp,
    val titlePaddingBottom: Dp,
    val descriptionPaddingBottom: Dp,
    val iconPaddingEnd: Dp,
    val iconPaddingBottom: Dp,
    val iconSize: Dp,
    val textWidthPercent: Float,
)
