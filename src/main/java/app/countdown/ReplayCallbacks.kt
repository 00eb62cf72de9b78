package app.countdown

import app.replay.NextVideo

/**
 * What the end-screen countdown (EndScreenController) drives: the end content for the next video
 * (null: the replay-only end screen) and the countdown's progress, remaining against total, in ms.
 */
interface ReplayCallbacks {
    fun showEndContent(nextVideo: NextVideo?)

    fun updateCountdown(remainingDuration: Long, total: Long)
}
