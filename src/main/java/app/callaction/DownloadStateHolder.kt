package app.callaction

/**
 * Holds the current download state.
 */
class DownloadStateHolder {
    /**
     * Starts as IdleState. The property is mutable, so callers replace it.
     */
    var state: DownloadState = defaultState

    companion object {
        val defaultState = IdleState
    }
}
