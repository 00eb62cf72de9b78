/*
 * Maps each sleep mode in a list, in order, to the matching playback2 type, passing the chapter
 * index and millisecond delay through unchanged.
 */
package app.playback.model

import app.playback2.EndOfEpisode as EndOfEpisodeSleepMode
import app.playback2.NoSleepMode
import app.playback2.SleepMode as PlayerSleepMode

fun List<SleepMode>.toApiModels() = map { sleepMode ->
    when (sleepMode) {
        is None -> NoSleepMode
        is EndOfEpisode -> EndOfEpisodeSleepMode
        is SleepMode.EndOfChapter -> PlayerSleepMode.EndOfChapter(sleepMode.sleepModeChapterIndex)
        is SleepMode.Delay -> PlayerSleepMode.Delay(sleepMode.valueInMillis)
    }
}
