package com.obnomex.feature.offline.data.tv.download

import download.DownloadEntity
import javax.inject.Inject

/**
 * Declares no members of its own and needs no dependencies.
 */
class StubDownloadManager @Inject constructor() : DownloadEntity {
}
