package app.playback3

sealed class PlaybackState2(val flags: Int) {

    /**
     * Always carries flags 0. Position and duration are both in milliseconds.
     */
    data class Continue(
        val lastPlaybackPositionInMillis: Long,
        val durationInMillis: Long
    ) : PlaybackState2(0)

    /** A bookmarked content, shown in the Watch Next row as a watchlist entry. */
    object Watchlist : PlaybackState2(3)
}
