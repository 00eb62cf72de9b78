package assetfilter

import com.obnomex.component.layout.data.core.model.player.DrmType
import com.obnomex.component.layout.data.core.model.player.Quality
import com.obnomex.component.layout.domain.core.model.player.Asset

/**
 * The assets the device can play with the given DRM type: those protected with that type and
 * those with no DRM at all. The order is kept.
 */
fun filterByDrmType(assets: List<Asset>, drmType: DrmType): List<Asset> =
    assets.filter { it.drm == null || it.drm.type == drmType }

/**
 * The first asset of the wanted quality; when none has it, the first asset of the list, so a
 * list already sorted by preference still yields a playable asset. Null only for an empty list.
 */
fun findByQuality(assets: List<Asset>, quality: Quality): Asset? =
    assets.firstOrNull { it.quality == quality } ?: assets.firstOrNull()
