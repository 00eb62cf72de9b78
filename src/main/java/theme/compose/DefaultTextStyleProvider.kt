/*
 * Supplies Compose's built-in default TextStyle through a no-argument function object.
 */
package theme.compose

import androidx.compose.ui.text.TextStyle

class DefaultTextStyleProvider : Function0<TextStyle> {
  override fun invoke(): TextStyle = TextStyle.Default
}
