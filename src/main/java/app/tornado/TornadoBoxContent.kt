/*
 * Draws the slots of a card overlay in one of two arrangements, picked by arity at construction.
 * Arity 0 expects a BoxScope and pins a header column to the top, a box built from titleSlot to
 * the centre, and bodySlot to the bottom-end corner. Arity 1 ignores its argument and emits a
 * detail row followed by a detail column. The nested contents are handed to TornadoRow,
 * TornadoColumn and TornadoBox as remembered composable lambdas built from this object's fields.
 */
package app.tornado

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.box.TornadoBox
import app.column.TornadoColumn
import app.row.TornadoRow
import app.ui.card.CardStyle

class TornadoBoxContent private constructor(
    // 0: content of a TornadoBox, 1: content of a TornadoColumn
    @JvmField val arity: Int,
    @JvmField val host: CardStyle,
    @JvmField val scope: ComposableLambda,
    @JvmField val frameSlot: ComposableLambda,
    @JvmField val itemSlot: (Composer, Int) -> Any?,
    @JvmField val titleSlot: ComposableLambda,
    @JvmField val bodySlot: ComposableLambda,
) : @Composable (Any) -> Unit {

  /**
   * Both public constructors take the same six values and differ only in where itemSlot sits in
   * the list; the one a caller uses fixes arity at 0 or 1.
   */
  constructor(
      host: CardStyle,
      scope: ComposableLambda,
      frameSlot: ComposableLambda,
      itemSlot: (Composer, Int) -> Any?,
      titleSlot: ComposableLambda,
      bodySlot: ComposableLambda,
  ) : this(0, host, scope, frameSlot, itemSlot, titleSlot, bodySlot)

  constructor(
      host: CardStyle,
      itemSlot: (Composer, Int) -> Any?,
      scope: ComposableLambda,
      frameSlot: ComposableLambda,
      titleSlot: ComposableLambda,
      bodySlot: ComposableLambda,
  ) : this(1, host, scope, frameSlot, itemSlot, titleSlot, bodySlot)

  @Composable
  override fun invoke(ctx1: Any) {
    when (arity) {
      // The cast throws ClassCastException unless the caller passes a BoxScope, so arity 0 must
      // only be used as the content of a Box-like layout.
      0 -> BoxContent0(ctx1 as BoxScope)
      else -> BoxContent1()
    }
  }

  @Composable
  private fun BoxContent0(boxScope: BoxScope) {
    // The align modifiers below are BoxScope members, so they need this receiver; children are
    // drawn in order, which leaves the bodySlot box on top.
    with(boxScope) {
      TornadoColumn(
          host.headerStyle,
          Modifier.fillMaxWidth().align(Alignment.TopStart),
          rememberComposableLambda(
              969838387,
              true,
              TornadoSectionContent(host, scope, frameSlot, itemSlot, 0),
          ),
      )
      TornadoBox(
          host.centerStyle,
          Modifier.align(Alignment.Center),
          rememberComposableLambda(-1104669997, true, TornadoCenterContent(titleSlot, 0)),
      )
      Box(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 4.dp)) {
        bodySlot.invoke(currentComposer, 0)
      }
    }
  }

  @Composable
  private fun BoxContent1() {
    TornadoRow(
        host.detailRowStyle,
        Modifier.fillMaxWidth(),
        rememberComposableLambda(
            76657245,
            true,
            TornadoDetailContent(itemSlot, scope, frameSlot, 0),
        ),
    )
    TornadoColumn(
        host.detailColumnStyle,
        Modifier.fillMaxWidth(),
        rememberComposableLambda(
            -1072442449,
            true,
            TornadoDetailContent(host, titleSlot, bodySlot, 1),
        ),
    )
  }
}
