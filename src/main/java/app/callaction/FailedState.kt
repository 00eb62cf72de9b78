package app.callaction

/**
 * The download failed (or expired): the call to action shows the download error.
 */
object FailedState : DownloadState {
    override fun toString(): String = "Failed"
}
