/*
 * Rewrites bedrock_image URIs into new sized URIs built by ImageRequest before Coil fetches them,
 * and returns null for other URIs so they are left alone. The crop style in the request extras
 * picks the path. LocalCrop sends one side, rounded up to a standard width, with Fit.MAX.
 * RemoteCrop sends both sides capped at the window size and lets Coil's scale choose between
 * cropping and Fit.MAX. Sides that Coil leaves undefined are filled in from the window size that
 * getWindowSize reads.
 */
package com.obnomex.plugin.imageloader.coil

import coil3.getExtra
import coil3.map.Mapper
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import coil3.request.Options
import com.obnomex.component.image.Fit
import com.obnomex.component.image.ImageCroppingMode
import coil3.size.Dimension
import coil3.size.Size
import app.image5.ImageCropDefaults
import app.image5.ImageRequest
import javax.inject.Inject
import javax.inject.Singleton
import androidx.core.content.ContextCompat

@Singleton
class CoilAutoImageMapper @Inject constructor() : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? {
    val context = options.context
    val targetSize = options.size

    // Returning null tells Coil this mapper does not apply to the data.
    if (data.scheme != "bedrock_image") return null

    val cropStyle = options.getExtra(ImageCropDefaults.remoteCropStyle)
    val undefined = Dimension.Undefined
    return when (cropStyle) {
        ImageCroppingMode.LocalCrop -> {
            val width = targetSize.width
            val height = targetSize.height
            val windowSize = getWindowSize(context)
            // Only the larger side is kept, rounded up to a standard width; the other side is left undefined.
            val newTargetSize =
                when {
                    // With no size from Coil, the window decides: a 1080x2400 window gives height
                    // 2400, which rounds up to 2500, and the width stays undefined.
                    width is Dimension.Undefined && height is Dimension.Undefined -> {
                        if (windowSize.width > windowSize.height) {
                            val px = roundUpToStandardSize(windowSize.width)
                            Size(Dimension.Pixels(px), undefined)
                        } else {
                            val px = roundUpToStandardSize(windowSize.height)
                            Size(undefined, Dimension.Pixels(px))
                        }
                    }
                    // Ties go to the height: 800x800 rounds the height to 960 and leaves the width
                    // undefined.
                    width is Dimension.Pixels && height is Dimension.Pixels -> {
                        if (width.px > height.px) {
                            val px = roundUpToStandardSize(width.px)
                            Size(Dimension.Pixels(px), undefined)
                        } else {
                            val px = roundUpToStandardSize(height.px)
                            Size(undefined, Dimension.Pixels(px))
                        }
                    }
                    // Only one side is known, so that side alone is rounded and sent.
                    width is Dimension.Pixels -> {
                        val px = roundUpToStandardSize(width.px)
                        Size(Dimension.Pixels(px), undefined)
                    }
                    height is Dimension.Pixels -> {
                        val px = roundUpToStandardSize(height.px)
                        Size(undefined, Dimension.Pixels(px))
                    }
                    else -> {
                        // Reached only when neither side is Pixels and they are not both
                        // Undefined; error throws IllegalStateException.
                        error("Invalid target size: $targetSize")
                    }
                }

            // Parses the original URI so its size and fit can be overwritten before newUri builds
            // the result.
            val imageRequest = ImageRequest.fromUri(data)
            val newWidth = newTargetSize.width
            if (newWidth is Dimension.Pixels) {
                imageRequest.width = newWidth.px
            }
            val newHeight = newTargetSize.height
            if (newHeight is Dimension.Pixels) {
                imageRequest.height = newHeight.px
            }
            imageRequest.fit = Fit.MAX
            imageRequest.newUri()
        }
        ImageCroppingMode.RemoteCrop -> {
            val imageRequest = ImageRequest.fromUri(data)
            // PxSize is a data class, so it destructures. For a 1080x2400 window, a 2000x500
            // request becomes 1080x500, and an undefined height becomes 2400.
            val (windowWidth, windowHeight) = getWindowSize(context)

            // Requested sizes are capped by the window size; undefined sides take the window size.
            when (val width = targetSize.width) {
                is Dimension.Pixels -> imageRequest.width = width.px.coerceAtMost(windowWidth)
                undefined -> imageRequest.width = windowWidth
                else -> throw NoWhenBranchMatchedException()
            }
            when (val height = targetSize.height) {
                is Dimension.Pixels -> imageRequest.height = height.px.coerceAtMost(windowHeight)
                undefined -> imageRequest.height = windowHeight
                else -> throw NoWhenBranchMatchedException()
            }
            // The crop value from the extras is applied only in the fill branch below.
            val crop = options.getExtra(ImageCropDefaults.defaultStyle)
            // Coil's Scale declares FILL first and FIT second, so ordinal 0 crops to fill the box
            // and 1 fits the image inside it.
            when (options.scale.ordinal) {
                0 -> {
                    imageRequest.fit = Fit.SCALE_CROP
                    imageRequest.crop = crop
                }
                1 -> imageRequest.fit = Fit.MAX
                else -> throw NoWhenBranchMatchedException()
            }
            imageRequest.newUri()
        }
    }
}

    /**
     * Window dimensions in pixels, destructured by the RemoteCrop branch.
     */
    private data class PxSize(val width: Int, val height: Int)

    companion object {
        // Standard widths in ascending order; requested sizes are rounded up to one of them.
        private val standardWidths = arrayOf(320, 480, 600, 768, 960, 1080, 1280, 1440, 1600, 1920, 2048, 2500, 2900, 3300, 3840)

        /**
         * Uses the current window bounds from Android R onward and the default display size before
         * that. Throws IllegalStateException when no WindowManager service is available.
         */
        private fun getWindowSize(context: Context): PxSize =
            ContextCompat.getSystemService(context, WindowManager::class.java)?.let { windowManager ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    windowManager.currentWindowMetrics.bounds.let {
                        PxSize(it.width(), it.height())
                    }
                } else {
                    val defaultDisplay = windowManager.defaultDisplay
                    val point = Point()
                    defaultDisplay.getSize(point)

                    PxSize(point.x, point.y)
                }
            } ?: error("WindowManager not found")

        /**
         * Returns the first standard width not smaller than minSize. For example, 1000 becomes
         * 1080, 3840 stays 3840, and zero or a negative value becomes 320. Anything above 3840 is
         * capped at 3840, which is smaller than requested.
         */
        private fun roundUpToStandardSize(minSize: Int): Int {
            val candidate: Int? = standardWidths.firstOrNull { it >= minSize }

            if (candidate != null) {
                return candidate
            }

            // Return the maximum value if minSize is larger than all values in the array.
            return standardWidths.last()
        }
    }
}
