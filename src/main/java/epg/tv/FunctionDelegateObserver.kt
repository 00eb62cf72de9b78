/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value. Equality and hash
 * use only the wrapped function, so two wrappers around the same function match when an observer
 * is removed.
 */
package epg.tv

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(
    private val switchId: Int,
    private val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean = when (switchId) {
        0 -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
        else -> other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    }

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
