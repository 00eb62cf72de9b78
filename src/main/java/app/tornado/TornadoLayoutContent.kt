/*
 * Draws one of three card layouts, chosen by arity, which the constructor overload fixes from the
 * types of its first two arguments. The vertical and horizontal cards share one
 * MutableInteractionSource between focus, click handling, visual effects and indication. Both
 * stack body and footer in a clipped box with an overlay on top and add an info column beside it,
 * while the hero layout emits four styled rows instead. Fields state and context are typed Any
 * because what they hold changes with arity, so each branch casts them back, and several slots are
 * cast to ComposableLambda before going to the nested content classes.
 */
package app.tornado

import androidx.compose.foundation.focusable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.action.CardAction
import app.box.TornadoBox
import app.callback.CardCallback
import app.card.CardInfoContent
import app.column.TornadoColumn
import app.compose.screen.HeroStyle
import app.compose.screen.LayoutContent
import app.compose.screen.SectionContent
import app.contract.HorizontalCardStyle
import app.graphics.clipTo
import app.indication.tornadoIndication
import app.modifier.focusEffect
import app.modifier.highlightEffect
import app.modifier.tornadoClickable
import app.row.TornadoRow
import app.ui.card.CardStyle

/**
 * The thirteen slot fields are shared by all three layouts, but which child content receives each
 * one depends on arity, so a field's name says little about where it ends up on screen.
 */
class TornadoLayoutContent private constructor(
    // 0: vertical card, 1: hero sections, 2: horizontal card
    @JvmField val arity: Int,
    @JvmField val state: Any,
    @JvmField val context: Any,
    @JvmField val bodyContent: ComposableLambda,
    @JvmField val footerContent: ComposableLambda,
    @JvmField val itemSlot: (Composer, Int) -> Any?,
    @JvmField val leadingContent: (Composer, Int) -> Any?,
    @JvmField val trailingContent: (Composer, Int) -> Any?,
    @JvmField val sectionHeader: (Composer, Int) -> Any?,
    @JvmField val sectionFooter: (Composer, Int) -> Any?,
    @JvmField val titleSlot: (Composer, Int) -> Any?,
    @JvmField val actionSlot: (Composer, Int) -> Any?,
    @JvmField val actionsSlot: (Composer, Int) -> Any?,
    @JvmField val detailSlot: (Composer, Int) -> Any?,
    @JvmField val overlaySlot: (Composer, Int) -> Any?,
    @JvmField val captionSlot: (Composer, Int) -> Any?,
) : @Composable (Any) -> Unit {

  /**
   * Chosen when state is a MutableInteractionSource and context a CardStyle, giving arity 0; slots
   * that LayoutContent0 later casts to ComposableLambda are already typed that way here, so those
   * casts hold.
   */
  constructor(
      state: MutableInteractionSource,
      context: CardStyle,
      bodyContent: ComposableLambda,
      footerContent: ComposableLambda,
      itemSlot: ComposableLambda,
      leadingContent: ComposableLambda,
      trailingContent: (Composer, Int) -> Any?,
      sectionHeader: ComposableLambda,
      sectionFooter: ComposableLambda,
      titleSlot: (Composer, Int) -> Any?,
      actionSlot: (Composer, Int) -> Any?,
      actionsSlot: ComposableLambda,
      detailSlot: ComposableLambda,
      overlaySlot: ComposableLambda,
      captionSlot: ComposableLambda,
  ) : this(
      0,
      state,
      context,
      bodyContent,
      footerContent,
      itemSlot,
      leadingContent,
      trailingContent,
      sectionHeader,
      sectionFooter,
      titleSlot,
      actionSlot,
      actionsSlot,
      detailSlot,
      overlaySlot,
      captionSlot,
  )

  /**
   * Same fields as the CardStyle overload but with a HorizontalCardStyle context, giving arity 2;
   * the parameter order differs from that overload, so callers must follow this list rather than
   * that one.
   */
  constructor(
      state: MutableInteractionSource,
      context: HorizontalCardStyle,
      bodyContent: ComposableLambda,
      footerContent: ComposableLambda,
      itemSlot: ComposableLambda,
      trailingContent: (Composer, Int) -> Any?,
      titleSlot: (Composer, Int) -> Any?,
      actionSlot: (Composer, Int) -> Any?,
      leadingContent: ComposableLambda,
      sectionHeader: ComposableLambda,
      sectionFooter: ComposableLambda,
      actionsSlot: ComposableLambda,
      detailSlot: ComposableLambda,
      overlaySlot: (Composer, Int) -> Any?,
      captionSlot: (Composer, Int) -> Any?,
  ) : this(
      2,
      state,
      context,
      bodyContent,
      footerContent,
      itemSlot,
      leadingContent,
      trailingContent,
      sectionHeader,
      sectionFooter,
      titleSlot,
      actionSlot,
      actionsSlot,
      detailSlot,
      overlaySlot,
      captionSlot,
  )

  /**
   * Gives arity 1: state carries the HeroStyle and context carries a slot lambda rather than a
   * style, which LayoutContent1 casts back to a function.
   */
  constructor(
      state: HeroStyle,
      trailingContent: (Composer, Int) -> Any?,
      bodyContent: ComposableLambda,
      titleSlot: (Composer, Int) -> Any?,
      footerContent: ComposableLambda,
      actionSlot: (Composer, Int) -> Any?,
      context: (Composer, Int) -> Any?,
      itemSlot: (Composer, Int) -> Any?,
      leadingContent: (Composer, Int) -> Any?,
      sectionHeader: (Composer, Int) -> Any?,
      sectionFooter: (Composer, Int) -> Any?,
      actionsSlot: (Composer, Int) -> Any?,
      detailSlot: (Composer, Int) -> Any?,
      overlaySlot: (Composer, Int) -> Any?,
      captionSlot: (Composer, Int) -> Any?,
  ) : this(
      1,
      state,
      context,
      bodyContent,
      footerContent,
      itemSlot,
      leadingContent,
      trailingContent,
      sectionHeader,
      sectionFooter,
      titleSlot,
      actionSlot,
      actionsSlot,
      detailSlot,
      overlaySlot,
      captionSlot,
  )

  @Composable
  override fun invoke(scope: Any) {
      // Only arity 2 reads the scope argument, which must then be a RowScope or the cast throws.
      when (arity) {
          0 -> LayoutContent0()
          1 -> LayoutContent1()
          else -> LayoutContent2(scope as RowScope)
      }
  }

  @Composable
  private fun LayoutContent0() {
      val interactionSource = state as MutableInteractionSource
      val layout: CardStyle = context as CardStyle

      // The 1.77 ratio sets height from width, so a card 320 dp wide gets about 181 dp. Making
      // this outer box focusable with the shared source lets focus changes reach the effects and
      // indication on the inner box.
      Box(
          modifier = Modifier.fillMaxWidth().aspectRatio(1.77f).focusable(interactionSource = interactionSource)
      ) {
        // clipTo comes before indication so the indication is confined to the card shape;
        // focusEffect, highlightEffect and indication all read the same interactionSource.
        Box(
            modifier = Modifier.fillMaxSize()
                .focusEffect(interactionSource, layout.focusEffect)
                .highlightEffect(interactionSource, layout.highlightEffect)
                .clipTo(layout.shape)
                .indication(interactionSource, tornadoIndication(0.0f, 15, 0L))
        ) {
          // The body fills the clipped area and the footer is drawn after it, so the footer sits
          // above the body, centred on the bottom edge.
          Box(modifier = Modifier.fillMaxSize()) {
            bodyContent.invoke(currentComposer, 0)
          }
          Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            footerContent.invoke(currentComposer, 0)
          }
        }
        // Emitted after the clipped box, the overlay draws over it without being clipped; the
        // arity-0 TornadoBoxContent constructor receives itemSlot, leadingContent,
        // trailingContent, sectionHeader and sectionFooter as its scope, frame, item, title and
        // body slots.
        TornadoBox(
            layout.overlayStyle,
            Modifier.fillMaxSize(),
            rememberComposableLambda(
                1881368247,
                true,
                TornadoBoxContent(
                    layout,
                    itemSlot as ComposableLambda,
                    leadingContent as ComposableLambda,
                    trailingContent,
                    sectionHeader as ComposableLambda,
                    sectionFooter as ComposableLambda,
                ),
            ),
        )
      }
      // The info column is a sibling of the card box, so where it sits relative to the card
      // depends on the layout that invokes this content.
      TornadoColumn(
          layout.infoStyle,
          Modifier.fillMaxWidth(),
          rememberComposableLambda(
              1410089757,
              true,
              CardInfoContent(
                  layout,
                  titleSlot,
                  actionSlot,
                  actionsSlot as ComposableLambda,
                  detailSlot as ComposableLambda,
                  overlaySlot as ComposableLambda,
                  captionSlot as ComposableLambda,
              ),
          ),
      )
  }

  @Composable
  private fun LayoutContent1() {
      // Here state holds the style and context holds a slot, the reverse of the two card layouts.
      val layout: HeroStyle = state as HeroStyle
      // Generic types are erased, so this cast only checks that the value is a two-argument
      // function; a function with other parameter types would fail later, when called.
      @Suppress("UNCHECKED_CAST")
      val contextSlot = context as (Composer, Int) -> Any?

      TornadoRow(
          layout.headerStyle,
          content = rememberComposableLambda(
              1176622272, true, TornadoHeaderContent(trailingContent, bodyContent)),
      )
      // Header, title, detail and footer rows are emitted in this order, each styled from
      // HeroStyle and fed a different subset of slots; the title row gets titleSlot,
      // footerContent, actionSlot, the context slot and itemSlot.
      TornadoRow(
          layout.titleStyle,
          content = rememberComposableLambda(
              -1482410839,
              true,
              SectionContent(titleSlot, layout, footerContent, actionSlot, contextSlot, itemSlot),
          ),
      )
      TornadoRow(
          layout.detailStyle,
          content = rememberComposableLambda(
              1396295624,
              true,
              LayoutContent(leadingContent, layout, sectionHeader, sectionFooter, actionsSlot),
          ),
      )
      TornadoRow(
          layout.footerStyle,
          content = rememberComposableLambda(
              -19965209,
              true,
              TornadoSectionContent(layout, detailSlot, overlaySlot, captionSlot),
          ),
      )
  }

  @Composable
  private fun LayoutContent2(defs: RowScope) {
      val interactionSource = state as MutableInteractionSource
      val layout: HorizontalCardStyle = context as HorizontalCardStyle

      with(defs) {
        // The info column also has weight(1f), so the two split the row's free width evenly: in a
        // 400 dp row each gets 200 dp, and this box about 113 dp of height.
        Box(
            modifier = Modifier.weight(1f).aspectRatio(1.77f).focusable(interactionSource = interactionSource)
        ) {
          // Keyed on layout, so the same CardAction is reused across recompositions and rebuilt
          // only when the style object changes.
          val onClick = remember(layout) { CardAction(layout, 14) }
          // tornadoClickable is given the same interactionSource as focusable and indication,
          // tying click handling to the shared interaction state.
          Box(
              modifier = Modifier.fillMaxSize()
                  .tornadoClickable(
                      onClick,
                      CardCallback(layout, 3),
                      interactionSource = interactionSource,
                  )
                  .clipTo(layout.shape)
                  .indication(interactionSource, tornadoIndication(0.0f, 15, 0L))
          ) {
            Box(modifier = Modifier.fillMaxSize()) {
              bodyContent.invoke(currentComposer, 0)
            }
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
              footerContent.invoke(currentComposer, 0)
            }
          }
          // Drawn over the clipped box, the overlay takes itemSlot and leadingContent as
          // ComposableLambda, which this overload's parameter types already guarantee.
          TornadoBox(
              layout.overlayStyle,
              content = rememberComposableLambda(
                  -2120529843,
                  true,
                  SectionContent(
                      layout,
                      itemSlot as ComposableLambda,
                      trailingContent,
                      titleSlot,
                      actionSlot,
                      leadingContent as ComposableLambda,
                  ),
              ),
          )
        }
        // CenterVertically centres the info column against the card box's height within the row.
        TornadoColumn(
            layout.infoStyle,
            Modifier.align(Alignment.CenterVertically).weight(1f),
            rememberComposableLambda(
                -1198785229,
                true,
                CardInfoContent(
                    layout,
                    sectionHeader as ComposableLambda,
                    sectionFooter as ComposableLambda,
                    actionsSlot as ComposableLambda,
                    detailSlot as ComposableLambda,
                    overlaySlot,
                    captionSlot,
                ),
            ),
        )
      }
  }
}
