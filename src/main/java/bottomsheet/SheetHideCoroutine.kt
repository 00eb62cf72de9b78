package bottomsheet

import androidx.compose.material3.SheetState

/**
 * Runs sheetState.hide() as a coroutine body, suspending until it returns.
 */
public class SheetHideCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.hide()
  }
}
