package download

import com.obnomex.feature.offline.domain.DownloadManager.Status

/**
 * The content has not been downloaded.
 */
public data object NotDownloaded : Status()
