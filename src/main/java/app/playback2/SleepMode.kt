/*
 * Closed set of sleep modes: a Delay in milliseconds, EndOfChapter with a chapter index, and the
 * data-free objects EndOfEpisode and NoSleepMode.
 */
package app.playback2

sealed class SleepMode {
    data class Delay(
        val valueInMillis: Long,
    ) : SleepMode()

    data class EndOfChapter(
        val sleepModeChapterIndex: Int,
    ) : SleepMode()

}
