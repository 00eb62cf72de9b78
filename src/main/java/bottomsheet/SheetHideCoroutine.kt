/*
 * Suspends until the Material3 sheet state has finished hiding the sheet.
 */
package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
public class SheetHideCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.hide()
  }
}
