/*
 * Settles the sheet after a drag ends, animating to the anchor chosen from the current offset and
 * the release velocity.
 */
package bottomsheet

import com.obnomex.tornado.compose.component.bottomsheet.bottomSheetAnimateTo
import sheetstate.SheetState

public class SheetAnimateSettleCoroutine(
    private val sheetState: SheetState,
    private val velocity: Float,
) {
  public suspend fun run() {
    val draggableState = sheetState.anchoredDraggableState
    val prevValue = draggableState.currentValue
    val offset = draggableState.currentOffset()
    // The previous value is also passed, so the choice can depend on where the sheet started.
    val target =
        draggableState.closestAnchor(
            offset,
            velocity,
            prevValue,
        )
    // Fall back to the previous value when the target is not accepted
    if (draggableState.confirmValueChange(target)) {
      bottomSheetAnimateTo(
        draggableState,
        target,
        velocity,
      )
    } else {
      bottomSheetAnimateTo(
        draggableState,
        prevValue,
        velocity,
      )
    }
  }
}
