/*
 * Gives a component style for previews by resolving a style from a fresh factory and returning a
 * copy that differs only in its appearance variant.
 */
package app.ui.preview

import androidx.compose.runtime.Composable
import app.handler.AbstractHandler
import app.style.component.ComponentStyle
import app.style.factory.ComponentStyleFactory
import app.style.preset.PreviewVariant
import app.style.resolver.rememberStyle

class CardStylePreview : AbstractHandler<ComponentStyle>() {

  /**
   * Marked composable so handle() runs only within composition, where rememberStyle is called.
   */
  @Composable
  override fun handle(): ComponentStyle {
    val style: ComponentStyle = rememberStyle(ComponentStyleFactory())
    // Keep the resolved style and only swap the appearance variant
    return style.copy(appearance = style.appearance.copy(variant = PreviewVariant))
  }
}
