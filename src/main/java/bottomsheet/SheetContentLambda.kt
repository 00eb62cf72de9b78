/*
 * Composes the modal sheet's full-screen layer, with a scrim behind the sheet body inside a box
 * that fills the screen and is inset by the keyboard. Every constructor value except the modifier
 * goes straight to ModalBottomSheetContent. The scrim colour is resolved here instead, and the
 * dismiss callback also goes to the scrim. The sheet state's target value decides whether the
 * scrim shows.
 */
package bottomsheet

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import kotlinx.coroutines.CoroutineScope
import sheetstate.SheetState
import theme.LocalThemeColors

public class SheetContentLambda(
    private val modifier: Modifier,
    private val scrollConfig: ScrollConfig,
    private val onDismiss: () -> Unit,
    private val sheetState: SheetState,
    private val predictiveBackProgress: Animatable<Float, AnimationVector1D>,
    private val scope: CoroutineScope,
    private val settleToDismiss: (Float) -> Unit,
    private val sheetMaxWidth: Dp,
    private val dragHandle: @Composable () -> Unit,
    private val header: @Composable () -> Unit,
    private val properties: SheetProperties,
    private val content: @Composable () -> Unit,
) {
  @Composable
  public operator fun invoke() {
    // Marking the box as a traversal group keeps the accessibility order of the scrim and the
    // sheet together.
    Box(modifier.fillMaxSize().imePadding().semantics { isTraversalGroup = true }) {
      var scrimColor = scrollConfig.colors.scrimColor
      // Fall back to the theme colour, dimmed, when no scrim colour is configured
      if (scrimColor == Color.Unspecified) {
        scrimColor = LocalThemeColors.current.scrim.copy(alpha = 0.3f)
      }
      // Uses the target value rather than the current one, so the scrim counts as hidden as soon
      // as a hide begins, before the sheet stops moving.
      val visible = sheetState.anchoredDraggableState.targetValue != SheetValue.Hidden
      Scrim(scrimColor, onDismiss, visible)
      // Declared after the scrim, so the box draws the sheet above it.
      ModalBottomSheetContent(
          predictiveBackProgress,
          scope,
          onDismiss,
          settleToDismiss,
          null,
          sheetState,
          sheetMaxWidth,
          scrollConfig,
          dragHandle,
          header,
          properties,
          content,
      )
    }
  }
}
