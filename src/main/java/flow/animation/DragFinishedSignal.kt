package flow.animation

import kotlinx.coroutines.CancellationException

/**
 * Cancels a drag scope to say that the drag finished, not that it failed.
 */
internal class DragFinishedSignal : CancellationException("Anchored drag finished")
