/*
 * Groups the look of three avatar layers (the main image, a foreground image and a checkmark),
 * each given its own colors, shape, size, border width, border padding and inner padding.
 */
package app.avatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.RectangleShape

data class AvatarStyle(
    val imageStyle: ImageStyle,
    val foregroundImageStyle: ForegroundImageStyle,
    val checkmarkStyle: CheckmarkStyle,
) {

    /**
     * Colors, size and border stroke must be given; shape defaults to a rectangle, padding to zero
     * and border padding to Dp.Unspecified.
     */
    data class ImageStyle(
        val colors: Colors,
        val shape: Shape = RectangleShape,
        val size: Dp,
        val borderStroke: Dp,
        val borderPadding: Dp = Dp.Unspecified,
        val padding: Dp = 0.dp,
    )

    data class ForegroundImageStyle(
        val colors: Colors,
        val shape: Shape = RectangleShape,
        val size: Dp,
        val borderStroke: Dp,
        val borderPadding: Dp = Dp.Unspecified,
        val padding: Dp = 0.dp,
    )

    data class CheckmarkStyle(
        val colors: Colors,
        val shape: Shape = RectangleShape,
        val size: Dp,
        val borderStroke: Dp,
        val borderPadding: Dp = Dp.Unspecified,
        val padding: Dp = 0.dp,
    )

    /**
     * Only the background and border colors are required; tint defaults to Color.Unspecified.
     */
    data class Colors(
        val backgroundColor: Color,
        val borderColor: Color,
        val tintColor: Color = Color.Unspecified,
    )
}
