/*
 * Injectable class built from a WidevineDrmTodayMediaDrmCallback constructor argument.
 */
package com.obnomex.plugin.exoplayer.drm

import javax.inject.Inject

class DownloadDrmSessionManagerFactory @Inject constructor(
    mediaDrmCallback: WidevineDrmTodayMediaDrmCallback
)
