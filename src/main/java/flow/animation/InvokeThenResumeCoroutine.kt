package flow.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Runs the block with the value, then cancels the given scope to signal that it finished.
internal fun <T> invokeThenCancel(
  block: suspend (T) -> Unit,
  value: T,
  scope: CoroutineScope,
): suspend CoroutineScope.() -> Unit = {
  block(value)
  scope.cancel(DragFinishedSignal())
}
