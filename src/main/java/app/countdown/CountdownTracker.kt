/*
 * Holds countdown bookkeeping built from optional CountdownProperties; reset picks between
 * counting down from the before-complete duration and an idle state carrying the after-complete
 * duration, and init runs it unforced.
 */
package app.countdown

internal class CountdownTracker(val state: CountdownProperties?) {

    var startPosition: Long = 0
    var remainingMs: Long = -1
    var countingDown = false

    val hasReplay: Boolean = state != null

    init {
        reset(false)
    }

    fun reset(force: Boolean) {
        // Counting starts only when unforced and the before-duration is positive and at least the
        // minimum; for example, before 5000 and minimum 3000 give startPosition 5000.
        if (!force && state != null && state.beforeCompleteCountdownDurationInMillis > 0L && state.beforeCompleteCountdownDurationInMillis >= state.minimumCountdownDurationInMillis) {
            countingDown = true
            startPosition = state.beforeCompleteCountdownDurationInMillis
            remainingMs = if (hasReplay) startPosition else -1
        } else {
            countingDown = false
            startPosition = 0
            remainingMs = state?.afterCompleteCountdownDurationInMillis ?: -1
        }
    }
}
