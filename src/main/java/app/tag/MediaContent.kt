/*
 * Bundles a media entity's identity with its asset, media item and layout cache handle, deriving
 * two flags from the asset.
 */
package app.tag

import com.obnomex.component.layout.domain.cache.LayoutCacheHandle
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.component.layout.data.core.model.player.DrmType
import player.content.AssetContent
import player.content.FallbackableAssetContent

data class MediaContent(
    val entityType: String,
    val entityId: String,
    val assetContent: AssetContent,
    val mediaItem: MediaItem,
    val layoutCacheHandle: LayoutCacheHandle,
) {

    /**
     * False when the asset has no DRM.
     */
    val isSoftwareDrm: Boolean
        get() = assetContent.asset.drm?.type == DrmType.SOFTWARE

    /**
     * Only a FallbackableAssetContent can yield true.
     */
    val isDownloadable: Boolean
        get() = (assetContent as? FallbackableAssetContent)?.useFallback ?: false
}
