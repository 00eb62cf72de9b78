package app.compose4

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference

/** Holds the currently running job with its priority, guarded by a mutex. */
class JobSlot {
    /**
     * Starts empty, and an Entry pairs a job with its priority.
     */
    private val current = AtomicReference<Entry?>(null)
    private val mutex = Mutex()

    class Entry(
        private val priority: MutatePriority,
        private val job: Job,
    )
}
