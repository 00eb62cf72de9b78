/*
 * A singleton playback state with flags 3, the same as PlaybackState2.Watchlist, yet a distinct
 * object.
 */
package app.playback3

data object WatchList : PlaybackState2(3) {

}
