package app.drm3

import com.obnomex.component.layout.domain.core.model.player.DrmConfig

/**
 * this class contains the DRM configuration and a boolean to know if the
 * media is offline
 */
data class DrmMetaData(
    val drmConfig: DrmConfig,
    val isOffline: Boolean
)
