/*
 * Emits a leading and then a trailing composable slot, either each wrapped in its own box layout
 * node or, for kind 1, directly into whatever layout the caller has open. The box path builds each
 * node by hand: it opens a reusable node, creates it when inserting or reuses the existing one
 * otherwise, then sets the measure policy, composition locals, key hash and modifier. It then runs
 * the slot, so the slot's output becomes that node's children, and closes the node. Kind 0 and the
 * fallback branch run exactly the same steps.
 */
package app.deeplink.ui

import app.functional.BoxAlignment
import app.functional.Modifiers
import app.layout.BoxPolicies
import app.node.UiNodeSetters
import app.runtime.KeyHashUpdater
import app.support3.Composables
import app.wrapper2.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Content of a Tornado column or row: [leadingContent] followed by [trailingContent].
 * Kind 0 (column) and any other kind except 1 (row) put each part into its own box node;
 * kind 1 emits both parts directly.
 */
class TornadoLambda2(
    private val leadingContent: ComposableLambda,
    private val trailingContent: ComposableLambda,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * p1 is ignored, p2 is the Composer and p3 holds the changed flags. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // Emitting is skipped only when the flags have 16 set, 1 clear, and the composer
                // is skipping. For example, changed = 16 may skip, while changed = 17 emits both
                // boxes again.
                if ((changed and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val alignment = BoxAlignment.base
                    // Box node holding the leading content
                    val measurePolicy = BoxPolicies.measurePolicy(alignment, false)
                    // The key hash, locals and modifier are read before startReusableNode, so they
                    // are captured at the position where the node is about to be opened.
                    val keyHash = Composables.currentKeyHash(composer)
                    val composerImpl = composer as Composer
                    val locals = composerImpl.currentLocals()
                    val modifier = Modifiers.materialize(composer, Modifier)
                    val factory = UiNodeSetters.factory
                    val applier = composerImpl.applier
                    // Without an applier, no node can be attached. invalidApplier is called and an
                    // exception is thrown before any node is started.
                    if (applier == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    // The node must be opened before createNode or useNode, and endNode must
                    // follow the slot call. Every updateNode call and the content in between apply
                    // to this node.
                    composerImpl.startReusableNode()
                    // While inserting, a new node comes from the factory. On recomposition, the
                    // node already recorded is reused and only updated by the calls below.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Composables.updateNode(composer, setMeasurePolicy, measurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    Composables.updateNode(composer, setLocals, locals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so a stable recomposition makes no setter call for it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    Composables.updateNode(composer, setModifier, modifier)
                    // The leading content runs while the node is open, with changed flags 0, so
                    // whatever it emits becomes this box's child.
                    this.leadingContent.invoke(composer, 0)
                    composerImpl.endNode()

                    // Box node holding the trailing content
                    val trailingPolicy = BoxPolicies.measurePolicy(alignment, false)
                    val trailingKeyHash = Composables.currentKeyHash(composer)
                    val trailingLocals = composerImpl.currentLocals()
                    val trailingModifier = Modifiers.materialize(composer, Modifier)
                    // This checks the same applier value read before the first box.
                    if (applier == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.updateNode(composer, setMeasurePolicy, trailingPolicy)
                    Composables.updateNode(composer, setLocals, trailingLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != trailingKeyHash) {
                        KeyHashUpdater.update(trailingKeyHash, composerImpl, trailingKeyHash, setKeyHash)
                    }
                    Composables.updateNode(composer, setModifier, trailingModifier)
                    // The trailing content becomes the child of the second box, and endNode closes
                    // it.
                    this.trailingContent.invoke(composer, 0)
                    composerImpl.endNode()
                }
                return Unit
            }

            // Row form: both slots emit straight into the caller's open layout, leading first,
            // with no wrapping nodes and no node bookkeeping.
            1 -> {
                val composer = p2 as Composer
                val bodyChanged = p3 as Int
                if ((bodyChanged and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    this.leadingContent.invoke(composer, 0)
                    this.trailingContent.invoke(composer, 0)
                }
                return Unit
            }

            else -> {
                // Fallback for every kind other than 0 and 1. Its steps match kind 0 line for
                // line, so a change to one box path must be repeated in the other to keep their
                // output identical.
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val alignment = BoxAlignment.base
                    // Box node holding the leading content
                    val measurePolicy = BoxPolicies.measurePolicy(alignment, false)
                    val keyHash = Composables.currentKeyHash(composer)
                    val composerImpl = composer as Composer
                    val locals = composerImpl.currentLocals()
                    val modifier = Modifiers.materialize(composer, Modifier)
                    val factory = UiNodeSetters.factory
                    val applier = composerImpl.applier
                    if (applier == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    Composables.updateNode(composer, setMeasurePolicy, measurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    Composables.updateNode(composer, setLocals, locals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    Composables.updateNode(composer, setModifier, modifier)
                    this.leadingContent.invoke(composer, 0)
                    composerImpl.endNode()

                    // Box node holding the trailing content
                    val trailingPolicy = BoxPolicies.measurePolicy(alignment, false)
                    val trailingKeyHash = Composables.currentKeyHash(composer)
                    val trailingLocals = composerImpl.currentLocals()
                    val trailingModifier = Modifiers.materialize(composer, Modifier)
                    if (applier == null) {
                        Composables.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Composables.updateNode(composer, setMeasurePolicy, trailingPolicy)
                    Composables.updateNode(composer, setLocals, trailingLocals)
                    // As in the first box, the key hash setter runs only when inserting or when
                    // the remembered value differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != trailingKeyHash) {
                        KeyHashUpdater.update(trailingKeyHash, composerImpl, trailingKeyHash, setKeyHash)
                    }
                    Composables.updateNode(composer, setModifier, trailingModifier)
                    this.trailingContent.invoke(composer, 0)
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }

}
