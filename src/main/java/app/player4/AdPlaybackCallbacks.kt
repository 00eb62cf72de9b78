package app.player4

/**
 * A player component that follows the ads of the loaders it tracks: it brings their playback
 * state up to date, reports clicks on the selected ad and tells them when loading starts or stops.
 */
interface AdPlaybackCallbacks : PlaybackHost {
    fun syncAdPlayback()

    fun reportClickTracking()

    fun notifyAdLoadingChanged(isLoading: Boolean)
}
