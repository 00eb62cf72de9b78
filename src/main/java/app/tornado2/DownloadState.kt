/*
 * Download states. Only Error allows a null progress, and Downloadable and Preparing add cases
 * that carry no data.
 */
package app.tornado2

sealed class DownloadState {
    data class Downloading(val progress: Int) : DownloadState()

    data class Error(val progress: Int?) : DownloadState()

    data class Paused(val progress: Int) : DownloadState()
}
