/*
 * Renders one of five layouts chosen by kind, reading its four untyped fields through casts made
 * inside invoke, so each field must hold the type its kind expects or the cast fails during
 * composition. The secondary constructor fixes kind 1 and routes its three slots into the
 * positional fields. Kinds 0 and 3 put a leading slot beside a TornadoRow whose two slots are
 * drawn by TornadoRowLambda, kind 2 wraps a bottom sheet in a Surface, and any other kind builds a
 * button label.
 */
package app.tornado

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.atom.Icon
import app.atom.Text
import app.compose.screen.HeroStyle
import app.layout.TornadoRow
import app.sheet.SheetListener
import app.sheet.SheetModel
import app.sheet.ui.BottomSheetContent
import app.ui.bigbutton.BigButtonStyle
import app.ui.card.CardStyle
import app.ui.poster.PosterStyle
import app.ui.surface.Surface

/**
 * The constructor order is first, third, fourth, second, so positional callers pass the field
 * named second last.
 */
class TornadoContentLambda(
    private val first: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val second: Any?,
    private val kind: Int,
) {
  // Kind: 0=card row, 1=hero column, 2=bottom sheet, 3=poster row, else=button label
  constructor(
      style: HeroStyle,
      content: @Composable () -> Unit,
      innerContent: @Composable () -> Unit,
      outerContent: @Composable () -> Unit,
  ) : this(style, innerContent, outerContent, content, 1)

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(scope: Any?) {
    when (kind) {
      // Kind 0 needs scope to be a RowScope, which supplies weight and align.
      0 -> with(scope as RowScope) {
        val cardStyle = first as CardStyle
        val leading = third as @Composable () -> Unit
        val rowFirst = fourth as @Composable () -> Unit
        val rowSecond = second as @Composable () -> Unit
        // Both children take weight 1f, so the leading box and the row split the width in half.
        Box(Modifier.weight(1f).align(Alignment.Top)) { leading() }
        TornadoRow(cardStyle.rowArrangement, Modifier.weight(1f)) {
          // Kind 0 there draws rowFirst then rowSecond, and the scope argument goes unused.
          TornadoRowLambda(rowFirst, rowSecond, 0)(this)
        }
      }
      1 -> {
        val style = first as HeroStyle
        val content = second as @Composable () -> Unit
        val innerContent = third as @Composable () -> Unit
        val outerContent = fourth as @Composable () -> Unit
        TornadoRow(style.rowArrangement) {
          innerContent()
          outerContent()
        }
        // content follows the row in the caller's layout, not inside TornadoRow.
        content()
      }
      2 -> {
        val modifier = first as Modifier
        val model = third as SheetModel
        val onDismiss = fourth as () -> Unit
        val listener = second as SheetListener
        Surface(modifier.navigationBarsPadding().fillMaxSize()) {
          BottomSheetContent(model, onDismiss, listener)
        }
      }
      3 -> {
        val posterStyle = first as PosterStyle
        val leading = third as @Composable () -> Unit
        val rowFirst = fourth as @Composable () -> Unit
        val rowSecond = second as @Composable () -> Unit
        // Unlike kind 0, no weights are applied and scope is not cast.
        Box { leading() }
        TornadoRow(posterStyle.rowArrangement) {
          TornadoRowLambda(rowFirst, rowSecond, 3)(this)
        }
      }
      else -> {
        val style = first as BigButtonStyle
        // A null icon id leaves out that Icon and widens the label's padding on that side.
        val leadingIcon = third as Int?
        val trailingIcon = fourth as Int?
        val text = second as String
        // For example, with iconSize 24.dp, spacing 8.dp and no leading icon, the label gets 32.dp
        // of start padding, the room that an icon plus its spacedBy gap would take.
        Row(
            horizontalArrangement = Arrangement.spacedBy(style.spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
          if (leadingIcon != null) {
            Icon(leadingIcon, null, Modifier.size(style.iconSize))
          }
          // Reserve the room of a missing icon so the label stays centred
          Text(
              text,
              style.textStyle,
              Modifier.padding(
                      start = if (leadingIcon == null) style.iconSize + style.spacing else 0.dp,
                      end = if (trailingIcon == null) style.spacing + style.iconSize else 0.dp,
                  )
                  .weight(1f),
          )
          if (trailingIcon != null) {
            Icon(trailingIcon, null, Modifier.size(style.iconSize))
          }
        }
      }
    }
  }
}
