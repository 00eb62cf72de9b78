package app.callaction

/**
 * Nothing downloaded and no download running: the call to action offers to download.
 */
object IdleState : DownloadState {
    override fun toString(): String = "Idle"
}
