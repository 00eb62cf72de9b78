/*
 * Groups the colors, text styles, shape, optional border and dimensions that configure one box
 * into a single immutable value.
 */
package epg3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

/**
 * borderStroke is nullable, so callers must handle a box with no border; all other fields are
 * required.
 */
data class EpgBoxStyle(
    val imageRatio: Float,
    val colors: EpgBoxColors,
    val dateTextStyle: TornadoTextStyle,
    val titleTextStyle: TornadoTextStyle,
    val extraTitleTextStyle: TornadoTextStyle,
    val minimalWidthToShowImage: Dp,
    val shape: Shape,
    val borderStroke: BorderStroke?,

    // Dimensions
    val boxHeight: Dp,
    val gap: Dp,
    val imageWidth: Dp,
    val borderRadius: Dp,
    val titlePadding: PaddingValues,
    val extraTitlePadding: PaddingValues,
    val iconSize: Dp,
    val lengthUnit: Dp,
) {
}
