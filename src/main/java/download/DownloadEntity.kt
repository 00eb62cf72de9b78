package download

/**
 * The manager of the app's downloads; the offline feature provides it.
 */
interface DownloadEntity
