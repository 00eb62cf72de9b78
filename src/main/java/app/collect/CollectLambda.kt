package app.collect

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [block] in the launched scope.
 */
class CollectLambda(
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * block runs in the launching coroutine and finishes before invoke returns.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
