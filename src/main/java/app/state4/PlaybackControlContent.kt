/*
 * A composable lambda with two roles, selected by kind. One builds the focus border shape for the
 * playback controls. The other emits a full-width row by hand as a layout node, holding a loading
 * indicator followed by a padded label, with all sizes taken from the control style.
 */
package app.state4

import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import app.components.Loader
import app.atom.StyledText
import app.compose4.FocusBorder
import miniplayer.MiniPlayerControlStyle
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy

/**
 * Kind 0 supplies the focus border of the playback controls; any other kind draws
 * the row with the loader and its label.
 */
class PlaybackControlContent(
    private val kind: Int,
    private val playbackControlState: MiniPlayerControlStyle,
) : Function2<Composer, Int, Any> {

    override operator fun invoke(composer: Composer, changed: Int): Any {
        if (kind == 0) {
            // The focus border is built inside its own replace group, which must be closed before
            // returning.
            composer.startReplaceGroup(666341697)
            // The corner radius comes from focusBorderRadius in the style.
            val focusBorder = FocusBorder.Custom(
                RoundedCornerShape(this.playbackControlState.focusBorderRadius),
            )
            composer.endReplaceGroup()
            return focusBorder
        }
        // When the low two bits of changed equal 2 and the composer allows skipping, the whole
        // group is skipped. For example, changed 2 or 6 can skip, but 0 or 1 always recompose.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val content = Modifier
            .fillMaxWidth()
            .padding(playbackControlState.paddingValues)
        val measurePolicy = rowMeasurePolicy(Arrangement.e, Alignment.CenterVertically, composer, 54)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(content)
        val factory = ComposeUiNode.Constructor
        // Row layout node, emitted by hand
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // The node is created on first insertion and reused afterwards. Every call between here
        // and endNode emits a child of this row.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy and composition locals are written on every pass, and Updater only
        // applies them when they change.
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied on insertion or when it differs from the remembered one, and it
        // is remembered so later passes can compare against it.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // The loader is the row's first child, sized by indicatorSize.
        Loader(
            0.0f,
            0,
            0,
            30,
            0L,
            0L,
            composer,
            Modifier.size(playbackControlState.indicatorSize),
        )
        // The label's start padding separates it from the loader, and its vertical padding sets
        // its height in the row.
        val labelModifier = Modifier
            .padding(start = playbackControlState.textStartPadding)
            .padding(vertical = playbackControlState.textVerticalPadding)
        StyledText(
            stringResource(2132018308, composer),
            playbackControlState.textStyle,
            labelModifier,
            composer,
            0,
            0,
        )
        // This must pair with startReusableNode, or the node tree goes out of balance.
        composer.endNode()
        return Unit
    }
}
