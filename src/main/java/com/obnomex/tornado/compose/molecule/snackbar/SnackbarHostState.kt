package com.obnomex.tornado.compose.molecule.snackbar

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the snackbar shown by the snackbar host. Messages are shown one at a time, in call order:
 * [showSnackbar] suspends until the shown entry is resumed (dismissed), then clears it.
 */
class SnackbarHostState {

    private val mutex = Mutex()

    /** The entry shown now, or null when no snackbar is shown; the snackbar host follows it. */
    val currentData = MutableStateFlow<Entry?>(null)

    suspend fun showSnackbar(message: String, type: SnackbarType): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentData.value = Entry(message, type, continuation)
            }
        } finally {
            currentData.value = null
        }
    }

    /**
     * One shown snackbar: its text, its style and the continuation of the [showSnackbar] call,
     * resumed when the snackbar is dismissed.
     */
    class Entry(
        val message: String,
        val type: SnackbarType,
        val continuation: CancellableContinuation<SnackbarResult>,
    )
}
