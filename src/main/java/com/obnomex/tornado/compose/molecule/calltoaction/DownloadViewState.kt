package com.obnomex.tornado.compose.molecule.calltoaction

/**
 * The download state shown by the call to action, one constant for each DownloadState; the
 * download fraction is kept beside it in the view.
 */
enum class DownloadViewState {
    DOWNLOADABLE,
    PREPARING,
    DOWNLOADING,
    PAUSED,
    ERROR,
    DOWNLOADED,
}
