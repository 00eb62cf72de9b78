package download

import com.obnomex.feature.offline.domain.DownloadManager.Status

/**
 * The download is being removed.
 */
public data object Removing : Status()
