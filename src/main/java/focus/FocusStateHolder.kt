/*
 * A modifier node that forwards focus events to onFocusChanged only when the state differs from
 * the last one stored. The stored state starts as null, so the first event always passes through.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusStateHolder(
    var onFocusChanged: (FocusState?) -> Unit
) : Modifier.Node(), FocusEventModifierNode {
    
    private var focusState: FocusState? = null
    
    override fun onFocusEvent(value: FocusState) {
        if (focusState != value) {
            focusState = value
            onFocusChanged(focusState)
        }
    }
}
