/*
 * Shows the dialog when the effect starts and dismisses it on disposal, or otherwise handles a
 * back press.
 */
package bottomsheet

import androidx.compose.runtime.DisposableEffectResult

// variant 0: dialog disposable effect, otherwise: back press callback
public class SheetDisposableLambda(
    private val dialog: SheetDialog,
    private val variant: Int,
) : (Any?) -> Any {
  public override fun invoke(p1: Any?): Any {
    when (variant) {
      0 -> {
        dialog.show()
        // Ties the dialog's lifetime to the effect: it is dismissed when the effect leaves
        // composition.
        val lambda = object : DisposableEffectResult {
          public override fun dispose() {
            dialog.dismiss()
          }
        }
        return lambda
      }
      else -> {
        // Back presses are ignored unless the properties allow dismissal.
        if (dialog.properties.shouldDismissOnBackPress) {
          dialog.onDismissRequest()
        }
        return Unit
      }
    }
  }
}
