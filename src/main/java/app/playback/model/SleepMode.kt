/*
 * Closed set of sleep modes: a millisecond delay, a chapter index, plus singletons.
 */
package app.playback.model

sealed class SleepMode {
    data class Delay(val valueInMillis: Long) : SleepMode()
    data class EndOfChapter(val sleepModeChapterIndex: Int): SleepMode()

    companion object
}
