package app.config3

import app.config5.ConfigState
import xs.f_2

object ConfigStateSelector : f_2<Any, Any> {
    override fun apply(state: Any): Any {
        // Throws ClassCastException when given anything other than ConfigState.
        state as ConfigState
        return state.configValues
    }
}
