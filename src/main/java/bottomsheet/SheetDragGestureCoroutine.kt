/*
 * Waits for taps in the pointer scope and requests dismissal on each one until cancelled.
 */
package bottomsheet

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

public class SheetDragGestureCoroutine(private val onDismissRequest: () -> Unit) {
  public suspend fun run(scope: PointerInputScope) {
    scope.detectTapGestures(onTap = { onDismissRequest() })
  }
}
