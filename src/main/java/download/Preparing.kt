package download

import com.obnomex.feature.offline.domain.DownloadManager.Status

/**
 * The download is being prepared.
 */
public data object Preparing : Status()
