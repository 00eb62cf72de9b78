/*
 * Builds a pointer-input block that passes the offset predicate to detectTapGesturesIf and sends
 * taps to InfoPanelValueHandler, which turns each tap into a character index using the shared
 * layout state.
 */
package theme.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.TextLayoutResult
import com.halilibo.richtext.ui.util.detectTapGesturesIf

internal fun InfoPanelCollector(
  predicate: (Offset) -> Boolean,
  onValueChangeState: MutableState<TextLayoutResult?>,
  onValueChange: (Int) -> Unit,
): suspend PointerInputScope.() -> Unit = {
  detectTapGesturesIf(
    predicate,
    onTap = InfoPanelValueHandler(onValueChangeState, onValueChange),
  )
}
