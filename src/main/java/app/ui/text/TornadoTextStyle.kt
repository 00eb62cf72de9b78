package app.ui.text

import Z0.I_2
import Z0.v_2
import typography.TypographyStyle
import androidx.compose.ui.graphics.Color

/**
 * Only typographyStyle is required; maxLines defaults to Int.MAX_VALUE, so the line count is
 * effectively unlimited.
 */
data class TornadoTextStyle(
  val typographyStyle: TypographyStyle,
  val color: Color = Color.Unspecified,
  val maxLines: Int = Int.MAX_VALUE,
  val align: v_2 = v_2.i,
  val overflow: I_2 = I_2.c
)
