/*
 * Orders sleep modes by a fixed rank: end of episode highest (4), then end of chapter (3), any
 * other mode (2), and no sleep mode lowest (1).
 */
package ui.tvcontrols

import app.playback2.SleepMode
import app.playback2.SleepMode.EndOfChapter
import app.playback2.EndOfEpisode
import app.playback2.NoSleepMode
import kotlin.comparisons.compareValues

internal class PriorityComparator : java.util.Comparator<SleepMode> {
    override fun compare(first: SleepMode?, second: SleepMode?): Int {
        // EndOfEpisode and NoSleepMode match by equality, but EndOfChapter by type, so every
        // EndOfChapter instance ranks 3; null falls to the default rank 2.
        val firstPriority = if (first == EndOfEpisode) {
            4
        } else if (first is EndOfChapter) {
            3
        } else if (first == NoSleepMode) {
            1
        } else {
            2
        }
        val secondPriority = if (second == EndOfEpisode) {
            4
        } else if (second is EndOfChapter) {
            3
        } else if (second == NoSleepMode) {
            1
        } else {
            2
        }
        // An ascending sort puts NoSleepMode first; EndOfEpisode against EndOfChapter compares 4
        // with 3 and returns a positive result.
        return compareValues(firstPriority, secondPriority)
    }
}
