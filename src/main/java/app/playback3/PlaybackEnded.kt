package app.playback3

/**
 * Singleton state with flags 1 (the watch-next type "next"): the content was watched to its end. It
 * carries no position data.
 */
data object PlaybackEnded : PlaybackState2(1)
