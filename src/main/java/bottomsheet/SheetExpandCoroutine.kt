/*
 * Picks the first open position of the sheet: PartiallyExpanded when that anchor exists, otherwise
 * Expanded. Anchors of any other type than the map-backed one make the cast throw.
 */
package bottomsheet

import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import flow.animation.MapDraggableAnchors
import sheetstate.SheetState

public class SheetExpandCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    val anchors = sheetState.anchoredDraggableState.anchors as MapDraggableAnchors<*>
    val hasPartialAnchor = anchors.anchors.containsKey(SheetValue.PartiallyExpanded)
    val target = if (hasPartialAnchor) SheetValue.PartiallyExpanded else SheetValue.Expanded
    sheetState.animateTo(target)
  }
}
