/*
 * Builds one of three composable bodies, picked by which constructor ran: an alert layout in a
 * column (kind 0), a card in a row (kind 1), or a trailing row (kind 2). Each constructor fixes
 * kind and stores a style of a different type in state, which invoke casts back, so kind and state
 * must match. Kind 0 puts thirdContent in a TopStart box and passes startContent and endContent to
 * TornadoColumn through TornadoPairLambda. It then caches firstContent and secondContent as
 * movable content, places them with TornadoBodyLambda in a column or row chosen by the items
 * style, and ends with bottomContent in another box. Kinds 1 and 2 each put a weighted
 * TornadoColumn first and add their remaining content after it.
 */
package app.deeplink.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import alertview.AlertViewStyle
import androidx.compose.foundation.layout.VerticalAlignElement
import card.HorizontalCardColumnContent
import column.TornadoColumn
import app.contract.HorizontalCardStyle
import layout.LayoutHelpers
import nodes.NodeHelpers
import row.TornadoRow
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import styleable.TrailingRowStyle
import trailingrow.TrailingRowColumnContent
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier

// kind tells which of the three layouts invoke builds
class TornadoLambda : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Each constructor sets kind to 0, 1 or 2. invoke treats every value other than 0 and 1 as kind
   * 2.
   */
  @JvmField val kind: Int
  /**
   * state holds an AlertViewStyle, HorizontalCardStyle or TrailingRowStyle, matching kind. invoke
   * casts it without checking, so a mismatch throws ClassCastException.
   */
  @JvmField val state: Any
  @JvmField val firstContent: Function2<Composer, Int, Any?>
  @JvmField val secondContent: Function2<Composer, Int, Any?>
  /**
   * The kind 1 and kind 2 constructors take a ComposableLambda for this field, and invoke casts it
   * back to one.
   */
  @JvmField val thirdContent: Function2<Composer, Int, Any?>
  @JvmField val startContent: ComposableLambda
  @JvmField val endContent: ComposableLambda
  @JvmField val bottomContent: ComposableLambda

  /**
   * This is the only constructor that takes thirdContent as a plain Function2. Its parameters are
   * stored in the order they are declared.
   */
  constructor(
    state: AlertViewStyle,
    firstContent: Function2<Composer, Int, Any?>,
    secondContent: Function2<Composer, Int, Any?>,
    thirdContent: Function2<Composer, Int, Any?>,
    startContent: ComposableLambda,
    endContent: ComposableLambda,
    bottomContent: ComposableLambda
  ) {
    kind = 0
    this.state = state
    this.firstContent = firstContent
    this.secondContent = secondContent
    this.thirdContent = thirdContent
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
  }

  /**
   * The cached slots read back from impl.rememberedValue() are cast unchecked to Function2.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
     // Every branch either returns Unit or throws.
     when(kind){
         0-> {
             // The cast comes first, so a state of the wrong type fails before any node is
             // emitted.
             val style = state as AlertViewStyle
             receiver as ColumnScope
             val composer = composerArg as Composer
             val changed = changedArg as Int
             // Only bit 0x10 set and bit 0x01 clear qualifies (0x10 does, 0x11 and 0x00 do not).
             // Even then, it returns early only when impl.skipping is true.
             if ((changed and 0x11) == 16) {
                 val impl = composer as Composer
                 if (impl.skipping) {
                     impl.skipToGroupEnd()
                     return Unit
                 }
             }
             val topStart = Alignment.TopStart
             // This policy serves the box around thirdContent. The bottom box builds its own
             // policy from the same topStart.
             val policy = maybeCachedBoxMeasurePolicy(topStart, false)
             val hash = currentCompositeKeyHash
             val impl = composer as Composer
             val locals = impl.currentCompositionLocalMap
             val modifier = materializeModifier(composer, Modifier)
             val factory = ComposeUiNode.Constructor
             val applier = impl.applier
             // When applier is null, invalidApplier() runs and then a NullPointerException is always
             // thrown, so no node work follows.
             if (applier == null) {
                 invalidApplier()
                 throw NullPointerException()
             }
             impl.startReusableNode()
             // Which call runs depends only on impl.inserting.
             if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
             val policySetter = ComposeUiNode.SetMeasurePolicy
             Updater<ComposeUiNode>(composer).set(policy, policySetter)
             val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
             Updater<ComposeUiNode>(composer).set(locals, localsSetter)
             val hashSetter = ComposeUiNode.SetCompositeKeyHash
             // The hash setter runs when impl.inserting is true or the stored value differs from hash.
             if (impl.inserting || impl.rememberedValue() != hash) {
                 NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
             }
             val modifierSetter = ComposeUiNode.SetModifier
             Updater<ComposeUiNode>(composer).set(modifier, modifierSetter)
             // thirdContent runs inside the first box, so it is composed before the TornadoColumn
             // that follows.
             thirdContent.invoke(composer, 0)
             impl.endNode()
             val mainContainerStyle = style.mainContainerStyle
             val itemsContainerStyle = style.itemsContainerStyle
             // This is called after endNode, so it is not nested inside the first box.
             TornadoColumn(mainContainerStyle, null, rememberComposableLambda(353727563, true, TornadoPairLambda(startContent, endContent, 0), composer, 54), composer, 384, 2)
             // The non-short-circuit or makes both changed calls run every time, so the slots they
             // use stay in the same order from one composition to the next.
             val firstChanged = impl.changed(style) or impl.changed(firstContent)
             // This is read right after the two changed calls, so the cached slot follows theirs.
             // The same call order must hold on every composition.
             var cachedFirst = impl.rememberedValue()
             val empty = Composer.Empty
             // The slot is rebuilt when an input changed or the stored value is Composer.Empty. It is then
             // stored with j0 and reused otherwise.
             if (firstChanged || cachedFirst === empty) {
                 val slot = TornadoSlotLambda(0, firstContent)
                 // movableContentOf keeps the content's state if it is later composed somewhere
                 // else, such as when itemsContainerStyle switches between the column and row
                 // branches.
                 cachedFirst = movableContentOf(composableLambdaInstance(1465610634, true, slot))
                 impl.updateRememberedValue(cachedFirst)
             }
             val first = cachedFirst as Function2<Composer, Int, Any?>
             val secondChanged = impl.changed(style) or impl.changed(secondContent)
             var cachedSecond = impl.rememberedValue()
             // This follows the same rule as the first slot, using secondContent. style is checked
             // again because each changed call takes its own slot.
             if (secondChanged || cachedSecond === empty) {
                 val slot = TornadoSlotLambda(1, secondContent)
                 cachedSecond = movableContentOf(composableLambdaInstance(879468043, true, slot))
                 impl.updateRememberedValue(cachedSecond)
             }
             val second = cachedSecond as Function2<Composer, Int, Any?>
             // Each branch uses a different replace-group key, so a switch in the style's type
             // replaces the group instead of reusing it.
             if (itemsContainerStyle is ColumnContainerStyle) {
                 impl.startReplaceGroup(-76404672)
                 TornadoColumn(itemsContainerStyle, null, rememberComposableLambda(652429030, true, TornadoBodyLambda(first, second, 1), composer, 54), composer, 384, 2)
                 impl.endReplaceGroup()
             } else {
                 if (itemsContainerStyle is RowContainerStyle) {
                     impl.startReplaceGroup(-76156207)
                     TornadoRow(itemsContainerStyle, null, rememberComposableLambda(-2070592963, true, TornadoBodyLambda(first, second, 2), composer, 54), composer, 384, 2)
                 } else {
                     // When the style is neither container type, an empty group is still opened
                     // and then closed, and first and second are not placed at all.
                     impl.startReplaceGroup(-78971131)
                 }
                 // This closes whichever of the two groups was opened just above.
                 impl.endReplaceGroup()
             }
             // The bottom box repeats the first box's steps with bottomContent inside, and reuses
             // factory and the setters.
             val bottomPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
             val bottomHash = currentCompositeKeyHash
             val bottomLocals = impl.currentCompositionLocalMap
             val bottomModifier = materializeModifier(composer, Modifier)
             if (applier == null) {
                 invalidApplier()
                 throw NullPointerException()
             }
             impl.startReusableNode()
             if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
             Updater<ComposeUiNode>(composer).set(bottomPolicy, policySetter)
             Updater<ComposeUiNode>(composer).set(bottomLocals, localsSetter)
             if (impl.inserting || impl.rememberedValue() != bottomHash) {
                 NodeHelpers.updateCompositeKeyHash(bottomHash, impl, bottomHash, hashSetter)
             }
             Updater<ComposeUiNode>(composer).set(bottomModifier, modifierSetter)
             bottomContent.invoke(composer, 0)
             impl.endNode()
             return Unit
         }
         1-> {
             // The cast happens before anything is composed, so a state of another type throws
             // here.
             val style = state as HorizontalCardStyle
             // Constructor 1 stores a ComposableLambda here, so this cast holds for kind 1.
             val trailing = thirdContent as ComposableLambda
             val scope = receiver as RowScope
             val composer = composerArg as Composer
             val changed = changedArg as Int
             // This applies only when bits 6 are clear. It ORs in 4 if impl.changed(scope) is true, else
             // 2. For example, changed=0x10 gives 0x12 or 0x14.
             val dirty = if ((changed and 6) == 0) changed or (if (!(composer as Composer).changed(scope)) 2 else 4) else changed
             // For example, changed 0x10 with an unchanged scope gives 0x12, which may skip. With
             // a changed scope it gives 0x14, which masks to 0x10, so the body runs.
             if ((dirty and 0x13) == 18) {
                 val impl = composer as Composer
                 if (impl.skipping) {
                     impl.skipToGroupEnd()
                     return Unit
                 }
             }
             // This column takes a 1.0f weight in the row. firstContent then follows it, and this
             // code applies no weight to firstContent.
             TornadoColumn(style.columnStyle, LayoutHelpers.weighted(scope, Modifier, 1.0f),
                 rememberComposableLambda(753947307, true, HorizontalCardColumnContent(style, secondContent, startContent, endContent, bottomContent, trailing), composer, 54), composer, 384, 0)
             // firstContent is invoked straight into the row scope after the column, with no box
             // of its own.
             firstContent.invoke(composer, 0)
             return Unit
         }
         else-> {
             val style = state as TrailingRowStyle
             // Constructor 2 stores a ComposableLambda here, so this cast holds for kind 2.
             val trailing = thirdContent as ComposableLambda
             val scope = receiver as RowScope
             val composer = composerArg as Composer
             val changed = changedArg as Int
             val dirty = if ((changed and 6) == 0) changed or (if (!(composer as Composer).changed(scope)) 2 else 4) else changed
             if ((dirty and 0x13) == 18) {
                 val impl = composer as Composer
                 if (impl.skipping) {
                     impl.skipToGroupEnd()
                     return Unit
                 }
             }
             // Unlike kind 1, this branch passes firstContent into the column's content.
             // secondContent goes into its own box after the column.
             TornadoColumn(style.columnStyle, LayoutHelpers.weighted(scope, Modifier, 1.0f),
                 rememberComposableLambda(-1193962687, true, TrailingRowColumnContent(startContent, endContent, bottomContent, trailing, firstContent), composer, 54), composer, 384, 0)
             val centerVertically = Alignment.CenterVertically
             // VerticalAlignElement with CenterVertically is the box's whole modifier, which
             // centers the box vertically within the row.
             val element = VerticalAlignElement(centerVertically)
             val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
             val hash = currentCompositeKeyHash
             val impl = composer as Composer
             val locals = impl.currentCompositionLocalMap
             val modifier = materializeModifier(composer, element)
             val factory = ComposeUiNode.Constructor
             // impl.applier is tested directly here. The same null rule applies: invalidApplier() runs, then the
             // exception is thrown.
             if (impl.applier == null) {
                 invalidApplier()
                 throw NullPointerException()
             }
             // These steps match kind 0's boxes, but here the setters are passed inline.
             impl.startReusableNode()
             if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
             Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
             Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
             val hashSetter = ComposeUiNode.SetCompositeKeyHash
             if (impl.inserting || impl.rememberedValue() != hash) {
                 NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
             }
             Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
             // secondContent composes inside this centered box, after the column.
             secondContent.invoke(composer, 0)
             impl.endNode()
             return Unit
         }
     }
  }

  /**
   * Parameter order differs from kind 0: thirdContent comes last and is typed ComposableLambda.
   */
  constructor(
    state: HorizontalCardStyle,
    firstContent: Function2<Composer, Int, Any?>,
    secondContent: Function2<Composer, Int, Any?>,
    startContent: ComposableLambda,
    endContent: ComposableLambda,
    bottomContent: ComposableLambda,
    thirdContent: ComposableLambda
  ) {
    // kind 1 sends invoke to the RowScope card branch.
    kind = 1
    this.state = state
    this.firstContent = firstContent
    this.secondContent = secondContent
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
    this.thirdContent = thirdContent
  }

  /**
   * Positional calls must follow this order: the style, four ComposableLambda values, then the two functions.
   */
  constructor(
    state: TrailingRowStyle,
    startContent: ComposableLambda,
    endContent: ComposableLambda,
    bottomContent: ComposableLambda,
    thirdContent: ComposableLambda,
    firstContent: Function2<Composer, Int, Any?>,
    secondContent: Function2<Composer, Int, Any?>
  ) {
    // kind 2 sends invoke to its else branch, which handles every value except 0 and 1.
    kind = 2
    this.state = state
    this.startContent = startContent
    this.endContent = endContent
    this.bottomContent = bottomContent
    this.thirdContent = thirdContent
    this.firstContent = firstContent
    this.secondContent = secondContent
  }
}
