package app.tornado2

/**
 * Single stateless DownloadState object: the content is downloaded, so no progress value.
 */
data object Downloaded : DownloadState()
