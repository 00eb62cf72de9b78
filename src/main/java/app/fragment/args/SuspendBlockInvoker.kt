/*
 * Wraps one suspend block and runs it directly in the caller's coroutine when invoked.
 */
package app.fragment.args

import kotlinx.coroutines.CoroutineScope

class SuspendBlockInvoker(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
