package app.callaction

/**
 * The download state shown by a download call to action: idle, or one of the progress states.
 */
interface DownloadState
