/*
 * Chapter span given as start and end time codes in whole seconds, with an optional title.
 */
package app.playback2

data class Chapter2(
    val timeCodeStartInSeconds: Int,
    val timeCodeEndInSeconds: Int,
    val title: String? = null,
) {
    /**
     * Prints the type as Chapter, not Chapter2; a missing title prints as null.
     */
    override fun toString(): String =
        "Chapter(timeCodeStartInSeconds=$timeCodeStartInSeconds, timeCodeEndInSeconds=$timeCodeEndInSeconds, title=$title)"
}
