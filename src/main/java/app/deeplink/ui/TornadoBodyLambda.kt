/*
 * Emits a two-slot composable body, with kind choosing between wrapped and unwrapped layouts.
 * Wrapped kinds give each content function its own layout node. Every such node goes through the
 * same steps in order: build a measure policy, read the key hash, composition locals and
 * materialized modifier, start and create or reuse the node, set policy, locals, hash and
 * modifier, run the content inside, then end the node. The receiver, composer and flags arguments
 * are cast unchecked, so each must be the scope, Composer and Int that the chosen branch expects,
 * or a ClassCastException is thrown. Before placing anything, each branch may skip the whole body
 * when its flag test passes and the composer is skipping.
 */
package app.deeplink.ui

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import layout.LayoutHelpers
import nodes.NodeHelpers
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier

// Places two contents: in two boxes of a column (0, 1), in two weighted boxes of a row (2), or directly (3, else)
class TornadoBodyLambda(
  @JvmField val firstContent : Function2<Composer, Int, Any?>,
  @JvmField val secondContent : Function2<Composer, Int, Any?>,
  @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * kind is read once per call to pick a branch, and any value other than 0 to 3 falls to the else
   * branch. Every path that does not throw returns Unit, and the Any? return type exists only to
   * satisfy Function3.
   */
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // This is the bare Modifier with no elements. The column boxes use it as it is, and the row
    // boxes add a weight to it.
    val modifierBase = Modifier
    when(kind){
      0-> {
         // The cast only checks the receiver's type. Kinds 0 and 1 never use the scope itself.
         receiver as ColumnScope
         val composer = composerArg as Composer
         val changed = changedArg as Int
         // Same test as elsewhere: bit 0x10 set, bit 0x01 clear, and impl.skipping true. Only then does
         // it return Unit without placing anything.
         if ((changed and 0x11) == 16) {
           val impl = composer as Composer
           if (impl.skipping) {
             impl.skipToGroupEnd()
             return Unit
           }
         }
         val topStart = Alignment.TopStart
         // Alignment.TopStart is used with propagateMinConstraints false. Both boxes in this
         // branch build their policy from this same pair.
         val policy = maybeCachedBoxMeasurePolicy(topStart, false)
         // The hash is read before startReusableNode, so it belongs to this box's position. The
         // second box reads its own hash at its own position.
         val hash = currentCompositeKeyHash
         val impl = composer as Composer
         val locals = impl.currentCompositionLocalMap
         // materializeModifier resolves composed modifier elements against the composer. The base
         // Modifier here has none.
         val modifier = materializeModifier(composer, modifierBase)
         val factory = ComposeUiNode.Constructor
         val applier = impl.applier
         // A null applier makes invalidApplier() run and always ends in a NullPointerException.
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         // startReusableNode must come before createNode or useNode, and endNode closes it after
         // the content. The setters and firstContent all run between them, so whatever
         // firstContent emits becomes a child of this box.
         impl.startReusableNode()
         // Which call runs depends only on impl.inserting.
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         val policySetter = ComposeUiNode.SetMeasurePolicy
         // Updater.set calls the setter when the node is new or the value differs from the one
         // stored at the last composition.
         Updater<ComposeUiNode>(composer).set(policy, policySetter)
         val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
         Updater<ComposeUiNode>(composer).set(locals, localsSetter)
         val hashSetter = ComposeUiNode.SetCompositeKeyHash
         // The hash setter runs when impl.inserting is true or the stored value differs from the hash.
         if (impl.inserting || impl.rememberedValue() != hash) {
           NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
         }
         val modifierSetter = ComposeUiNode.SetModifier
         Updater<ComposeUiNode>(composer).set(modifier, modifierSetter)
         firstContent.invoke(composer, 0)
         // This endNode pairs with the startReusableNode above. The second box has to start after
         // it, otherwise it would be nested inside the first box instead of sitting beside it.
         impl.endNode()
         // The second box repeats the same steps with fresh reads. It reuses the factory and
         // setters taken for the first box.
         val secondPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
         val secondHash = currentCompositeKeyHash
         val secondLocals = impl.currentCompositionLocalMap
         val secondModifier = materializeModifier(composer, modifierBase)
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         impl.startReusableNode()
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         Updater<ComposeUiNode>(composer).set(secondPolicy, policySetter)
         Updater<ComposeUiNode>(composer).set(secondLocals, localsSetter)
         if (impl.inserting || impl.rememberedValue() != secondHash) {
           NodeHelpers.updateCompositeKeyHash(secondHash, impl, secondHash, hashSetter)
         }
         Updater<ComposeUiNode>(composer).set(secondModifier, modifierSetter)
         secondContent.invoke(composer, 0)
         impl.endNode()
         return Unit
      }
      // Kind 1 emits the same two TopStart boxes as kind 0, step for step.
      1->{
         receiver as ColumnScope
         val composer = composerArg as Composer
         val changed = changedArg as Int
         if ((changed and 0x11) == 16) {
           val impl = composer as Composer
           if (impl.skipping) {
             impl.skipToGroupEnd()
             return Unit
           }
         }
         val topStart = Alignment.TopStart
         val policy = maybeCachedBoxMeasurePolicy(topStart, false)
         val hash = currentCompositeKeyHash
         val impl = composer as Composer
         val locals = impl.currentCompositionLocalMap
         val modifier = materializeModifier(composer, modifierBase)
         val factory = ComposeUiNode.Constructor
         val applier = impl.applier
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         impl.startReusableNode()
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         val policySetter = ComposeUiNode.SetMeasurePolicy
         Updater<ComposeUiNode>(composer).set(policy, policySetter)
         val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
         Updater<ComposeUiNode>(composer).set(locals, localsSetter)
         val hashSetter = ComposeUiNode.SetCompositeKeyHash
         if (impl.inserting || impl.rememberedValue() != hash) {
           NodeHelpers.updateCompositeKeyHash(hash, impl, hash, hashSetter)
         }
         val modifierSetter = ComposeUiNode.SetModifier
         Updater<ComposeUiNode>(composer).set(modifier, modifierSetter)
         firstContent.invoke(composer, 0)
         impl.endNode()
         val secondPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
         val secondHash = currentCompositeKeyHash
         val secondLocals = impl.currentCompositionLocalMap
         val secondModifier = materializeModifier(composer, modifierBase)
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         impl.startReusableNode()
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         Updater<ComposeUiNode>(composer).set(secondPolicy, policySetter)
         Updater<ComposeUiNode>(composer).set(secondLocals, localsSetter)
         if (impl.inserting || impl.rememberedValue() != secondHash) {
           NodeHelpers.updateCompositeKeyHash(secondHash, impl, secondHash, hashSetter)
         }
         Updater<ComposeUiNode>(composer).set(secondModifier, modifierSetter)
         secondContent.invoke(composer, 0)
         impl.endNode()
         return Unit
      }
      2->{
         // Unlike kinds 0 and 1, this branch keeps the scope, because it feeds the dirty check and
         // both weighted modifiers.
         val scope = receiver as RowScope
         val composer = composerArg as Composer
         val changed = changedArg as Int
         // 4 or 2 is ORed in, depending on whether the scope changed, and only when neither bit of
         // 6 is set. For example, changed 0x10 with the same scope gives 0x12. With a new scope it
         // gives 0x14.
         val dirty = if ((changed and 6) == 0) changed or (if ((composer as Composer).changed(scope)) 4 else 2) else changed
         // Masking with 0x13 keeps bits 0x10, 0x02 and 0x01, and only 0x12 qualifies. So 0x12 may
         // skip, while 0x14 masks to 0x10 and the body runs.
         if ((dirty and 0x13) == 18) {
           val impl = composer as Composer
           if (impl.skipping) {
             impl.skipToGroupEnd()
             return Unit
           }
         }
         // Both boxes get weight 1.0f, so they take equal shares. Their policies differ: Alignment.CenterEnd
         // for this box, Alignment.CenterStart for the end box.
         val startModifier = LayoutHelpers.weighted(scope, modifierBase, 1.0f)
         val startPolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
         val startHash = currentCompositeKeyHash
         val impl = composer as Composer
         val startLocals = impl.currentCompositionLocalMap
         // The weighted modifier is materialized here, so the weight becomes part of this node's
         // modifier.
         val startMaterialized = materializeModifier(composer, startModifier)
         val factory = ComposeUiNode.Constructor
         val applier = impl.applier
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         impl.startReusableNode()
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         val policySetter = ComposeUiNode.SetMeasurePolicy
         Updater<ComposeUiNode>(composer).set(startPolicy, policySetter)
         val localsSetter = ComposeUiNode.SetResolvedCompositionLocals
         Updater<ComposeUiNode>(composer).set(startLocals, localsSetter)
         val hashSetter = ComposeUiNode.SetCompositeKeyHash
         if (impl.inserting || impl.rememberedValue() != startHash) {
           NodeHelpers.updateCompositeKeyHash(startHash, impl, startHash, hashSetter)
         }
         val modifierSetter = ComposeUiNode.SetModifier
         Updater<ComposeUiNode>(composer).set(startMaterialized, modifierSetter)
         firstContent.invoke(composer, 0)
         impl.endNode()
         // The end box builds its own weighted modifier from modifierBase, with the same 1.0f
         // weight as the start box.
         val endModifier = LayoutHelpers.weighted(scope, modifierBase, 1.0f)
         val endPolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
         val endHash = currentCompositeKeyHash
         val endLocals = impl.currentCompositionLocalMap
         val endMaterialized = materializeModifier(composer, endModifier)
         if (applier == null) {
           invalidApplier()
           throw NullPointerException()
         }
         impl.startReusableNode()
         if (impl.inserting) { impl.createNode(factory) } else { impl.useNode() }
         Updater<ComposeUiNode>(composer).set(endPolicy, policySetter)
         Updater<ComposeUiNode>(composer).set(endLocals, localsSetter)
         if (impl.inserting || impl.rememberedValue() != endHash) {
           NodeHelpers.updateCompositeKeyHash(endHash, impl, endHash, hashSetter)
         }
         Updater<ComposeUiNode>(composer).set(endMaterialized, modifierSetter)
         secondContent.invoke(composer, 0)
         impl.endNode()
         return Unit
      }
      // No node is created here. The contents run directly in order, and the receiver must be a
      // RowScope.
      3->{
         receiver as RowScope
         val composer = composerArg as Composer
         val changed = changedArg as Int
         if ((changed and 0x11) == 16) {
           val impl = composer as Composer
           if (impl.skipping) {
             impl.skipToGroupEnd()
             return Unit
           }
         }
         // This order fixes the composition order: what firstContent emits comes before what
         // secondContent emits in the row.
         firstContent.invoke(composer, 0)
         secondContent.invoke(composer, 0)
         return Unit
      }
      else->{
         // The else branch matches kind 3 step for step, except that the receiver must be a
         // ColumnScope.
         receiver as ColumnScope
         val composer = composerArg as Composer
         val changed = changedArg as Int
         if ((changed and 0x11) == 16) {
           val impl = composer as Composer
           if (impl.skipping) {
             impl.skipToGroupEnd()
             return Unit
           }
         }
         firstContent.invoke(composer, 0)
         secondContent.invoke(composer, 0)
         return Unit
      }
    }
  }
}
