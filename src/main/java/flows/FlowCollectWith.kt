package flows

import kotlinx.coroutines.flow.Flow

/**
 * Collects the flow, handing each value to [action] (a collector written as a suspend function type).
 */
suspend fun <T> Flow<T>.collectWith(action: suspend (T) -> Unit) {
    collect { action(it) }
}
