/*
 * Hides a Material3 sheet state, suspending until the hide animation finishes.
 */
package bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
public class SheetHideAnimCoroutine(private val sheetState: SheetState) {
  public suspend fun run() {
    sheetState.hide()
  }
}
