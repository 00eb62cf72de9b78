/*
 * Provides three callbacks behind one function type, chosen by the variant fixed at construction:
 * filling a sheet's draggable anchors, registering lazy list rows, and drawing content with an
 * outline. The two untyped fields and the float mean different things in each variant and are read
 * back through unchecked casts. Passing arguments that do not match the variant throws a
 * ClassCastException.
 */
package bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import com.obnomex.tornado.compose.component.bottomsheet.SheetValue
import kotlin.math.max
import kotlinx.collections.immutable.ImmutableList
import list.ItemContent
import list.ItemContentType
import sheetstate.DraggableAnchorsConfig
import sheetstate.SheetState

// variant 0: sheet anchors, 1: list rows, otherwise: content with an outline stroke
public class SheetAnchorsLambda(
    private val first: Any?,
    private val dimension: Float,
    private val second: Any?,
    private val variant: Int,
) : (Any?) -> Unit {

  /**
   * Puts the container height in the float field and the sheet size and state in the untyped
   * fields, which is the layout the anchor branch casts back.
   */
  public constructor(
      height: Float,
      sheetSize: IntSize,
      sheetState: SheetState,
  ) : this(sheetSize, height, sheetState, 0)

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?) {
    when (variant) {
      0 -> {
        val sheetSize = first as IntSize
        val sheetState = second as SheetState
        val anchors = (p1 as DraggableAnchorsConfig<SheetValue>).anchors
        val height = dimension
        anchors[SheetValue.Hidden] = height
        // The half-height anchor is added only when the sheet is taller than half the container
        // and partial expansion is allowed. For a 1000 container, a 700 sheet gets Hidden 1000,
        // PartiallyExpanded 500 and Expanded 300, while a 400 sheet gets no partial anchor and
        // Expanded 600.
        if (sheetSize.height > height / 2 && !sheetState.skipPartiallyExpanded) {
          val deg = (height / 2)
          anchors[SheetValue.PartiallyExpanded] = deg
        }
        val fullHeight = sheetSize.height
        // A zero sheet height leaves only the Hidden anchor. A sheet taller than the container is
        // clamped to offset 0, so 1200 in 1000 gives Expanded 0.
        if (fullHeight != 0) {
          val maxed = max(0f, (height - fullHeight))
          anchors[SheetValue.Expanded] = maxed
        }
      }
      1 -> {
        val items = first as ImmutableList<*>
        val onItem = second as (Any?) -> Unit
        val listScope = p1 as LazyListScope
        val size = items.size
        // Registers one row per list element with no keys, passing the float field through to each
        // row's content.
        listScope.items(
            size,
            null,
            ItemContentType(items),
            composableLambdaInstance(-1091073711, true, ItemContent(items, items, dimension, onItem))
                as @Composable LazyItemScope.(Int) -> Unit,
        )
      }
      else -> {
        val path = first as Path
        val colorState = second as State<Color>
        val drawScope = p1 as ContentDrawScope
        // The content is drawn first so the stroke lies over it. The colour is read from the state
        // at draw time.
        drawScope.drawContent()
        drawScope.drawPath(path, colorState.value, style = Stroke(dimension))
      }
    }
  }
}
