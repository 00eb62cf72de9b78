/*
 * Shares one MutableState holding the latest TextLayoutResult between layout and pointer input.
 * InfoPanelValueChangeHandler stores each new layout, while the other two classes read it to turn
 * a tap Offset into a character index. Until the first layout arrives the state is null, so the
 * handler does nothing and the predicate returns false.
 */
package theme.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

internal class InfoPanelValueHandler(
  private val onValueChange: MutableState<TextLayoutResult?>,
  private val onClick: Function1<Int, Unit>
) : Function1<Offset, Unit> {


  override fun invoke(ktOffset: Offset) {
    onValueChange.value?.multiParagraph?.getOffsetForPosition(
      ktOffset
    )
      ?.let {
        onClick.invoke(
          it
        )
      }
  }
}

internal class InfoPanelValueChangeHandler(
  private val onValueChange: MutableState<TextLayoutResult?>,
  private val onTextLayout: Function1<TextLayoutResult, Unit>
) : Function1<TextLayoutResult, Unit> {

  override fun invoke(textLayoutResult: TextLayoutResult) {
    // The state is updated before the callback is forwarded, so it is already current when
    // onTextLayout runs.
    onValueChange.value = textLayoutResult
    onTextLayout.invoke(textLayoutResult)
  }
}

// Maps the offset to a character index and asks the predicate; false while no layout exists yet.
internal class InfoPanelValuePredicate(
  private val onValueChange: MutableState<TextLayoutResult?>,
  private val predicate: Function1<Int, Boolean>
) : Function1<Offset, Boolean> {

  override fun invoke(ktOffset: Offset): Boolean {
    val value = onValueChange.value
    return if (value != null) {
      predicate.invoke(value.multiParagraph.getOffsetForPosition(ktOffset))
    } else {
      false
    }
  }
}
