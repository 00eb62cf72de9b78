/*
 * Holds text rendering settings for one text element, with only the typography style required.
 */
package app.ui.text

import typography.TypographyStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * By default, color and alignment stay unspecified, Int.MAX_VALUE allows any number of lines, and
 * overflowing text is clipped.
 */
data class TornadoTextStyle(
  val typographyStyle: TypographyStyle,
  val color: Color = Color.Unspecified,
  val maxLines: Int = Int.MAX_VALUE,
  val align: TextAlign = TextAlign.Unspecified,
  val overflow: TextOverflow = TextOverflow.Clip
)
