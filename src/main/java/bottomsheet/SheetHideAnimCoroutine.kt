package bottomsheet

import sheetstate.SheetState

/**
 * Makes the same sheetState.hide() call as SheetHideCoroutine.
 */
public class SheetHideAnimCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.hide()
  }
}
