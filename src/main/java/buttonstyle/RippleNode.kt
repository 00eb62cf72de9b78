/*
 * A modifier node for ripple indications that keeps re-reading its inputs. Each attach, and each
 * change to state observed by the last read, runs a fresh RippleNodeUpdate block under
 * observeReads, which also renews the subscription.
 */
package buttonstyle

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.unit.Dp

class RippleNode(
    val interactionSource: InteractionSource,
    val enabled: Boolean,
    val radius: Dp,
    val color: ColorProducer,
    val bounded: Boolean,
) : DelegatingNode(), CompositionLocalConsumerModifierNode, ObserverModifierNode {
    /**
     * Starts null.
     */
    var rippleDelegate: DelegatableNode? = null

    override fun onAttach() {
        observeReads(RippleNodeUpdate(this, 0))
    }

    override fun onObservedReadsChanged() {
        observeReads(RippleNodeUpdate(this, 0))
    }
}
