/*
 * Encodes a sleep mode as a string code; Delay becomes truncated whole seconds, so 90500 ms gives
 * "90".
 */
package app.playback.model

import java.util.concurrent.TimeUnit

fun SleepMode.toApiValue() = when (this) {
    None -> "0"
    EndOfEpisode -> "-1"
    is SleepMode.EndOfChapter -> "-2"
    is SleepMode.Delay -> TimeUnit.MILLISECONDS.toSeconds(valueInMillis).toString()
}
