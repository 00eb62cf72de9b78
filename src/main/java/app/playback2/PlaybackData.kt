/*
 * Immutable player snapshot: titles, image id, position and duration in milliseconds, speed, sleep
 * delay, chapters, live flag, and the speed and sleep-mode choices on offer.
 */
package app.playback2

data class PlaybackData(
    val expandedTitle: String? = null,
    val collapsedTitle: String? = null,
    val extraTitle: String? = null,
    val details: String? = null,
    val imageId: String? = null,
    val positionInMillis: Long,
    val durationInMillis: Long,
    val playbackSpeed: Float,
    val availablePlaybackSpeeds: List<Float> = emptyList(),
    val sleepModeDelayInMillis: Long,
    val availableSleepModeValues: List<SleepMode> = emptyList(),
    val chapters: List<Chapter2> = emptyList(),
    val isLive: Boolean = false,
) {
    /**
     * Computed once at construction, so copy recomputes it; being declared in the body, it is left
     * out of equals, hashCode and toString.
     */
    val hasChapters: Boolean = chapters.isNotEmpty()
}
