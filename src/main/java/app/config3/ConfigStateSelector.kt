/*
 * Casts each upstream value to ConfigState and emits its configValues; any other type throws.
 */
package app.config3

import app.config5.ConfigState
import io.reactivex.rxjava3.functions.Function

object ConfigStateSelector : Function<Any, Any> {
    override fun apply(state: Any): Any {
        state as ConfigState
        return state.configValues
    }
}
