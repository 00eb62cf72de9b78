package app.compose.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.EventSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

// Moved here unchanged from the listed ComposeUtils.kt, which the view models and their
// collectors need before that file builds.

fun ViewModel.launchInDispatcher(block: suspend () -> Unit) {
    // The coroutine is cancelled when the ViewModel is cleared.
    viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

/**
 * This never returns normally. It ends only through cancellation or an exception.
 */
suspend fun EventSource.collectEvents(onEvent: (Any?) -> Unit): Nothing {
    events.collect { onEvent(it) }
    // The view models' event flows never complete; should one end, this waits to be cancelled.
    awaitCancellation()
}
