/*
 * Text-layout callback that ignores its argument, for places that need one.
 */
package theme.compose

import androidx.compose.ui.text.TextLayoutResult

class NoOpValueCallback : Function1<TextLayoutResult, Unit> {
  override fun invoke(p1: TextLayoutResult) {
    // do nothing
  }
}
