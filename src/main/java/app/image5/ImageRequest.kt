/*
 * Describes one image fetch by key and turns it into a server URI, or parses such a URI back into
 * a request. newUri starts from defaultSource's base URI and adds the key and a raw segment. It
 * then appends the options that are set as query parameters and passes the builder through signer.
 * defaultSource is shared mutable state: optimize and format copy it at construction, while its
 * uri is read again on every newUri call.
 */
package app.image5

import android.net.Uri
import android.view.Gravity
import com.obnomex.component.image.Fit
import com.obnomex.component.image.Format
import com.obnomex.component.image.OptimizationLevel
import com.obnomex.component.image.getSegmentBeforeRaw
import focus.FocusRequesterHolder
import imageconfig.ImageServerConfig

class ImageRequest internal constructor(
    val key: String,
    private val signer: (Uri.Builder) -> Uri.Builder = FocusRequesterHolder(6),
) {

    /**
     * The width of the image, only sent when positive
     */
    var width: Int = -1
    /**
     * The height of the image, only sent when positive
     */
    var height: Int = -1

    /**
     * The fit style of the image
     */
    var fit: Fit? = null

    /**
     * The crop style of the image
     * Use the Gravity constants.
     */
    var crop: Int = Gravity.NO_GRAVITY

    /**
     * The optimization level, taken from the default source
     */
    val optimize: OptimizationLevel = defaultSource.optimize

    /**
     * The format, taken from the default source
     */
    var format: Format? = defaultSource.format

    /**
     * Parameters go in alphabetical key order: crop, fit, format, height, optimize, width. Equal
     * settings therefore give the same query string before signing, so keep that order when adding
     * keys.
     */
    fun newUri(): Uri {
        var builder = defaultSource.uri.buildUpon()
            .appendPath(key)
            .appendPath("raw")
        if (crop != Gravity.NO_GRAVITY) {
            // The relative direction flag is ignored, so START and END crop like LEFT and RIGHT
            val cropParam = when (crop and Gravity.RELATIVE_LAYOUT_DIRECTION.inv()) {
                Gravity.LEFT,
                Gravity.CENTER_VERTICAL or Gravity.LEFT,
                Gravity.FILL_VERTICAL or Gravity.LEFT -> "left"
                Gravity.RIGHT,
                Gravity.CENTER_VERTICAL or Gravity.RIGHT,
                Gravity.FILL_VERTICAL or Gravity.RIGHT -> "right"
                Gravity.CENTER -> "center"
                Gravity.TOP,
                Gravity.TOP or Gravity.CENTER_HORIZONTAL,
                Gravity.TOP or Gravity.FILL_HORIZONTAL -> "top"
                Gravity.TOP or Gravity.LEFT -> "top,left"
                Gravity.TOP or Gravity.RIGHT -> "top,right"
                Gravity.BOTTOM,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                Gravity.BOTTOM or Gravity.FILL_HORIZONTAL -> "bottom"
                Gravity.BOTTOM or Gravity.LEFT -> "bottom,left"
                Gravity.BOTTOM or Gravity.RIGHT -> "bottom,right"
                else -> null
            }
            cropParam?.let { builder.appendQueryParameter("crop", it) }
        }
        // appendQueryParameter returns the same builder, so when fit or format is null the
        // reassignment leaves builder as it was.
        builder = fit?.let { builder.appendQueryParameter("fit", it.param) } ?: builder
        builder = format?.let { builder.appendQueryParameter("format", it.param) } ?: builder
        // Both zero and the default -1 are left out, so a size of zero can't be requested.
        if (height > 0) {
            builder.appendQueryParameter("height", height.toString())
        }
        builder.appendQueryParameter("optimize", optimize.param)
        if (width > 0) {
            builder.appendQueryParameter("width", width.toString())
        }
        return signer(builder).build()
    }

    override fun toString(): String {
        return newUri().toString()
    }

    companion object {

        /**
         * Replacing this changes the base URI of requests that already exist, but not their
         * optimize or format.
         */
        var defaultSource: ImageServerConfig = DefaultImageSource

        /**
         * An instance is built to carry all the params
         */
        fun fromUri(uri: Uri): ImageRequest {

            // Throws IllegalArgumentException when the URI has no key segment before raw.
            val key = uri.getSegmentBeforeRaw()
                ?: throw IllegalArgumentException("Image key not found in $uri")

            return fromKey(key).apply {

                // Missing or non-numeric sizes become -1, which newUri leaves out again.
                width = uri.getQueryParameter("width")?.toIntOrNull() ?: -1
                height = uri.getQueryParameter("height")?.toIntOrNull() ?: -1

                fit = uri.getQueryParameter("fit")?.let { fitParam ->
                    Fit.values().firstOrNull { it.param == fitParam }
                }
                // Unknown or missing crop values give 0, the same value as Gravity.NO_GRAVITY.
                crop = when (uri.getQueryParameter("crop")) {
                    "bottom" -> Gravity.BOTTOM
                    "center" -> Gravity.CENTER
                    "top,right" -> Gravity.TOP or Gravity.RIGHT
                    "top,left" -> Gravity.TOP or Gravity.LEFT
                    "bottom,left" -> Gravity.BOTTOM or Gravity.LEFT
                    "top" -> Gravity.TOP
                    "left" -> Gravity.LEFT
                    "right" -> Gravity.RIGHT
                    "bottom,right" -> Gravity.BOTTOM or Gravity.RIGHT
                    else -> 0
                }
                // A missing or unknown format gives null, replacing defaultSource's format.
                // optimize is never read from the URI and stays at defaultSource's value.
                format = uri.getQueryParameter("format")?.let { formatParam ->
                    Format.values().firstOrNull { it.param == formatParam }
                }
            }
        }

        fun fromKey(key: String): ImageRequest {
            return ImageRequest(key)
        }
    }
}
