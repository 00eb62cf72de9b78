package app.callaction

/**
 * The download is complete: the call to action shows it as done.
 */
object DownloadedState : DownloadState {
    override fun toString(): String = "Downloaded"
}
