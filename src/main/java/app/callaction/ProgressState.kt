package app.callaction

/**
 * Sealed, so all progress states are declared in this package and module.
 */
sealed class ProgressState : DownloadState {
    abstract val progress: Float
}
