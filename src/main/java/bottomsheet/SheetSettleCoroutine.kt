/*
 * Suspends while the sheet state runs its settle step.
 */
package bottomsheet

import sheetstate.SheetState

public class SheetSettleCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.settle()
  }
}
