package com.obnomex.feature.offline.data.tv.download

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.offline.domain.DownloadManager.Status
import download.DownloadEntity
import download.NotDownloaded
import javax.inject.Inject

/**
 * The TV has no downloads: nothing is ever downloaded, and a download request does nothing. It
 * needs no dependencies.
 */
class StubDownloadManager @Inject constructor() : DownloadEntity {
    override fun getDownloadStatus(entityId: String): Status = NotDownloaded

    override suspend fun download(target: Target.Download) {}
}
