/*
 * Groups the sizes, colours and shape for the storyboard thumbnail and its time code label.
 */
package app.storyboard

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.text.TornadoTextStyle

/**
 * Only shape has a default, a 20 dp rounded rectangle, which is drawn behind the time code text.
 */
data class StoryboardStyle(
    val textStyle: TornadoTextStyle,
    val textBackgroundColor: Color,
    val shape: Shape = RoundedCornerShape(20.dp),
    val borderThumbnail: Dp,
    val heightThumbnail: Dp,
    val marginBottomStoryboard: Dp,
    val marginBottomTimeCode: Dp,
    val marginHorizontalTimeCode: Dp,
    val marginVerticalTimeCode: Dp,
)
