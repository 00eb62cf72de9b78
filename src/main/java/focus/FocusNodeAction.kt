/*
 * A no-argument action on one focus node. Action 0 calls v0(); any other action calls f_2.Q, but
 * only when focusNode.a.m is true.
 */
package focus

import Xu.f_2
import androidx.compose.ui.focus.FocusTargetNode

class FocusNodeAction(
    private val focusNode: FocusTargetNode,
    private val action: Int
) : () -> Unit {
    
    override fun invoke() {
        when (action) {
            0 -> {
                focusNode.v0()
            }
            else -> {
                if (focusNode.a.m) {
                    f_2.Q(focusNode)
                }
            }
        }
    }
}
