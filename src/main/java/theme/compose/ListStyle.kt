/*
 * Holds optional list overrides: marker and content indents, item spacing, and functions that
 * build marker strings for ordered and unordered items. Default leaves all of them null.
 */
package theme.compose

import androidx.compose.ui.unit.TextUnit

data class ListStyle(
  val markerIndent: TextUnit? = null,
  val contentsIndent: TextUnit? = null,
  val itemSpacing: TextUnit? = null,
  val orderedMarkers: ((Int?) -> String)? = null,
  val unorderedMarkers: ((Int) -> String)? = null,
) {
  companion object {
    val Default = ListStyle()
  }
}
