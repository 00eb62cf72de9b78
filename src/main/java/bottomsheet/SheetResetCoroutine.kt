/*
 * Suspends while the sheet state settles to an anchor.
 */
package bottomsheet

import sheetstate.SheetState

public class SheetResetCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.settle()
  }
}
