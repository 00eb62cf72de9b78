package app.functional

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

/**
 * Stores a new [SwapEntry] for this scope in [swapAtomic], cancels and joins the job of the
 * entry it replaces, then runs [block] with the new key and clears the entry if it is still current.
 */
suspend inline fun <T : Any, R : Any> CoroutineScope.swapAndRun(
    crossinline key: CoroutineScope.() -> T,
    swapAtomic: AtomicReference<SwapEntry<T>?>,
    block: suspend (T) -> R
): R {
    val entry = SwapEntry(this.coroutineContext.job, this.key())
    // getAndSet publishes the new entry before waiting, so a later caller cancels this call rather
    // than the older one.
    val previousJob = swapAtomic.getAndSet(entry)?.job
    if (previousJob != null) {
        previousJob.cancel(null)
        // Waits until the replaced job has finished, including its finally blocks, before block
        // runs.
        previousJob.join()
    }
    try {
        return block(entry.value)
    } finally {
        // Clears the entry only if no newer call has replaced it, so a newer entry is left in
        // place.
        swapAtomic.compareAndSet(entry, null)
    }
}
