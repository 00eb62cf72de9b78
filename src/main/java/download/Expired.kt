package download

import com.obnomex.feature.offline.domain.DownloadManager.Status

/**
 * The download has expired.
 */
public data object Expired : Status()
