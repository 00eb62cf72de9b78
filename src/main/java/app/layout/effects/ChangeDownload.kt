/*
 * Layout action carrying an entity id with its new download status.
 */
package app.layout.effects

import com.obnomex.feature.offline.domain.DownloadManager

data class ChangeDownload(val entityId: String, val status: DownloadManager.Status) : LayoutAction
