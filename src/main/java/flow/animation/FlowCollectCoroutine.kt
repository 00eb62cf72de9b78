/*
 * Collects snapshot reads of the inputs and, for each new value, cancels the previous run of the
 * block and launches a fresh run in the same scope.
 */
package flow.animation

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Restarts the block each time the observed inputs change.
internal fun <T> restartOnChange(
  inputs: () -> T,
  block: suspend (T) -> Unit,
): suspend CoroutineScope.() -> Unit = {
  var previousJob: Job? = null
  snapshotFlow(inputs).collect { latestInputs ->
    previousJob?.cancel()
    // The launched job cancels this enclosing scope with DragFinishedSignal once the block
    // completes, which also stops this collection.
    previousJob = launch(block = invokeThenCancel(block, latestInputs, this))
  }
}
