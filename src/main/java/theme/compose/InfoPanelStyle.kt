/*
 * Holds optional overrides for info panels: padding, plus per-type lambdas that give the panel
 * Modifier and TextStyle. In Default every field is null.
 */
package theme.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

data class InfoPanelStyle(
  val contentPadding: PaddingValues? = null,
  val background: (@Composable (InfoPanelType) -> Modifier)? = null,
  val textStyle: (@Composable (InfoPanelType) -> TextStyle)? = null,
) {
  companion object {
    val Default = InfoPanelStyle()
  }
}
