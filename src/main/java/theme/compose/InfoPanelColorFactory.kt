/*
 * Chooses how each panel type looks. One lambda gives a Modifier with a 1dp rounded border and a
 * fill. The other gives a TextStyle that sets only the text color. Both wrap their work in
 * remember keyed on the panel type, so recomposing with the same type reuses the built value
 * instead of allocating again.
 */
package theme.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// Rounded border plus matching fill for each panel type.
internal val InfoPanelColorHandler: @Composable (InfoPanelType) -> Modifier = { infoPanelType ->
  remember(infoPanelType) {
    // This is a when expression over the enum, so it must be exhaustive: a new InfoPanelType value
    // fails to compile until every when here gets a branch.
    val borderColor = when (infoPanelType) {
      InfoPanelType.INFO -> Color(0xFFB8DAFF)
      InfoPanelType.NOTE -> Color(0xFFD6D8DB)
      InfoPanelType.SUCCESS -> Color(0xFFC3E6CB)
      InfoPanelType.ERROR -> Color(0xFFF5C6CB)
      InfoPanelType.WARNING -> Color(0xFFFFEEBA)
    }
    val fillColor = when (infoPanelType) {
      InfoPanelType.INFO -> Color(0xFFCCE5FF)
      InfoPanelType.NOTE -> Color(0xFFE2E3E5)
      InfoPanelType.SUCCESS -> Color(0xFFD4EDDA)
      InfoPanelType.ERROR -> Color(0xFFF8D7DA)
      InfoPanelType.WARNING -> Color(0xFFFFF3CD)
    }
    // Border and background use the same 4dp rounded shape, so the outline and fill corners line
    // up.
    Modifier.border(1.dp, borderColor, RoundedCornerShape(4.dp))
      .background(fillColor, RoundedCornerShape(4.dp))
  }
}

// Text color for each panel type.
internal val InfoPanelTextColorHandler: @Composable (InfoPanelType) -> TextStyle = { infoPanelType ->
  remember(infoPanelType) {
    val textColor =
      when (infoPanelType) {
        InfoPanelType.INFO -> Color(0xFF004085)
        InfoPanelType.NOTE -> Color(0xFF383D41)
        InfoPanelType.SUCCESS -> Color(0xFF155724)
        InfoPanelType.ERROR -> Color(0xFF721C24)
        InfoPanelType.WARNING -> Color(0xFF856404)
      }
    TextStyle(color = textColor)
  }
}
