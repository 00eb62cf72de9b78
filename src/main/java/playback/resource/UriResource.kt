/*
 * Bundles a media URI with an optional start position, DRM metadata, flags and bags. @JvmOverloads
 * lets Java callers leave out trailing arguments that have defaults.
 */
package playback.resource

import android.net.Uri
import app.drm3.DrmMetaData
import com.obnomex.component.layout.domain.core.model.Bag
import kotlin.Pair

data class UriResource @JvmOverloads constructor(
    val uri: Uri,
    val position: Long = 0L,
    val metadata: DrmMetaData? = null,
    val useDrmCompatibility: Boolean = false,
    val isDai: Boolean = false,
    val trackPreference: Pair<*, *>? = null,
    val advertisingBag: Bag? = null,
    val videoDurationInMillis: Long? = null,
    val analyticsBag: Bag? = null,
    val isFallback: Boolean = false,
)
