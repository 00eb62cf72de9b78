package focus

import app.functional.n_2
import focus.d_2
import focus.q_2

class FocusStateHolder(
    var onFocusChanged: (q_2?) -> Unit
) : n_2(), d_2 {
    
    private var focusState: q_2? = null
    
    override fun L(value: q_2?) {
        // Only a real change is stored and reported; repeating the current value does nothing.
        if (focusState != value) {
            focusState = value
            onFocusChanged(focusState)
        }
    }
}
