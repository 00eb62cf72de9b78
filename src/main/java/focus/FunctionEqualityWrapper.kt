/*
 * Presents a function as both n_2 and FunctionAdapter. It is equal to any object of both types
 * whose functionDelegate equals the wrapped function, and it hashes as that function does, so
 * equal wrappers share a hash code.
 */
package focus

import kotlin.jvm.internal.FunctionAdapter
import focus.n_2

class FunctionEqualityWrapper(private val delegate: (Any?) -> Any?) : n_2, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        if (other !is n_2 || other !is FunctionAdapter) return false
        val otherFunction = other.functionDelegate
        // Compare function delegates with == (not ===) for proper function equality
        return delegate == otherFunction
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = delegate
}
