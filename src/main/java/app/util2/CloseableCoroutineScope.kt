/*
 * Exposes a coroutine context as a scope that can be closed. close cancels the context's job with
 * no cause, so wrapping another scope's context ends that scope too.
 */
package app.util2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CloseableCoroutineScope(override val coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {

    constructor(coroutineScope: CoroutineScope) : this(coroutineScope.coroutineContext)

    override fun close() {
        coroutineContext.cancel(null)
    }
}
