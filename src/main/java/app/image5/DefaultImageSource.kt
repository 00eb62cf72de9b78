/*
 * Fallback server config for ImageRequest: an empty label and a base of Uri.EMPTY, so built URIs
 * carry no scheme or host, plus HIGH optimization and the WEBP format.
 */
package app.image5

import android.net.Uri
import com.obnomex.component.image.Format
import com.obnomex.component.image.OptimizationLevel
import imageconfig.ImageServerConfig

internal object DefaultImageSource : ImageServerConfig {

    private val EMPTY_URI: Uri = Uri.EMPTY

    override val label: String get() = ""

    override val uri: Uri get() = EMPTY_URI

    override val optimize: OptimizationLevel get() = OptimizationLevel.HIGH

    override val format: Format? get() = Format.WEBP
}
