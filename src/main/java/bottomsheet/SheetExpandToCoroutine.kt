/*
 * Animates the sheet fully open, reusing the draggable state's last velocity so a fling's momentum
 * carries into the animation.
 */
package bottomsheet

import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import com.obnomex.tornado.compose.component.bottomsheet.bottomSheetAnimateTo
import sheetstate.SheetState

public class SheetExpandToCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    val draggableState = sheetState.anchoredDraggableState
    bottomSheetAnimateTo(
      draggableState,
      SheetValue.Expanded,
      draggableState.lastVelocity,
    )
  }
}
