package app.callaction

/**
 * A download state that carries a progress fraction. Open, so the Java states (Downloading,
 * Paused) can extend it.
 */
abstract class ProgressState : DownloadState {
    abstract val progress: Float
}
