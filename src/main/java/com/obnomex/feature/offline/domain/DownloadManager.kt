package com.obnomex.feature.offline.domain

import com.obnomex.component.layout.domain.core.model.Target

/**
 * The manager of the app's downloads (the offline feature): the download status of a content, by
 * its entity id, and starting the download of a layout's download target.
 */
interface DownloadManager {

    /** Where the download of a content stands: not downloaded, preparing, expired, removing... */
    abstract class Status

    fun getDownloadStatus(entityId: String): Status

    suspend fun download(target: Target.Download)
}
