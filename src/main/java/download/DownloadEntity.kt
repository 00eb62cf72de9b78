package download

/**
 * The manager of the app's downloads under its shrunk name; the offline feature provides it.
 */
typealias DownloadEntity = com.obnomex.feature.offline.domain.DownloadManager
