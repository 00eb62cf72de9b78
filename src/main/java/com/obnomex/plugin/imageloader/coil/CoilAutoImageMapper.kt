package com.obnomex.plugin.imageloader.coil

import O4.k_2
import W4.c_2
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.view.WindowManager
import image.request.n_2
import com.obnomex.component.image.Fit
import com.obnomex.component.image.ImageCroppingMode
import size.h_2
import app.image5.ImageCropDefaults
import app.image5.ImageRequest
import javax.inject.Inject
import javax.inject.Singleton
import s1.g_2

@Singleton
class CoilAutoImageMapper @Inject constructor() : c_2<Uri, Uri> {
    override fun a(data: Uri, options: n_2): Uri? {
    val context = options.a
    val targetSize = options.b

    // Only bedrock_image URIs are rewritten. Returning null leaves any other data to other
    // mappers.
    if (data.scheme != "bedrock_image") return null

    // The crop mode comes from the options, with remoteCropStyle as the fallback.
    val cropStyle = k_2.b(options, ImageCropDefaults.remoteCropStyle)
    val undefined = d5.b.a
    return when (cropStyle) {
        ImageCroppingMode.Min -> {
            val width = targetSize.a
            val height = targetSize.b
            val windowSize = getWindowSize(context)
            // Only the larger side is kept, rounded up to a standard width; the other side is left undefined.
            val newTargetSize =
                when {
                    // With neither side defined, the window's larger side is used. For a 1080x2400
                    // window, the height of 2400 rounds up to 2500 and the width stays undefined.
                    width is d5.b && height is d5.b -> {
                        if (windowSize.width > windowSize.height) {
                            val px = roundUpToStandardSize(windowSize.width)
                            Y.x_2.b(px)
                            h_2(d5.a_2(px), undefined)
                        } else {
                            val px = roundUpToStandardSize(windowSize.height)
                            Y.x_2.b(px)
                            h_2(undefined, d5.a_2(px))
                        }
                    }
                    width is d5.a_2 && height is d5.a_2 -> {
                        // Ties go to the height. For 500x300, the width wins and the request is
                        // 600 wide.
                        if (width.a > height.a) {
                            val px = roundUpToStandardSize(width.a)
                            Y.x_2.b(px)
                            h_2(d5.a_2(px), undefined)
                        } else {
                            val px = roundUpToStandardSize(height.a)
                            Y.x_2.b(px)
                            h_2(undefined, d5.a_2(px))
                        }
                    }
                    width is d5.a_2 -> {
                        val px = roundUpToStandardSize(width.a)
                        Y.x_2.b(px)
                        h_2(d5.a_2(px), undefined)
                    }
                    height is d5.a_2 -> {
                        val px = roundUpToStandardSize(height.a)
                        Y.x_2.b(px)
                        h_2(undefined, d5.a_2(px))
                    }
                    else -> {
                        error("Invalid target size: $targetSize")
                    }
                }

            val imageRequest = ImageRequest.from(data)
            val newWidth = newTargetSize.a
            if (newWidth is d5.a_2) {
                imageRequest.width = newWidth.a
            }
            val newHeight = newTargetSize.b
            if (newHeight is d5.a_2) {
                imageRequest.height = newHeight.a
            }
            imageRequest.fit = Fit.MAX
            imageRequest.build()
        }
        ImageCroppingMode.Size -> {
            val imageRequest = ImageRequest.from(data)
            // Example: a requested width of 2000 on a 1080 px wide window is sent as 1080.
            val (windowWidth, windowHeight) = getWindowSize(context)

            // Requested sizes are capped by the window size; undefined sides take the window size.
            when (val width = targetSize.a) {
                is d5.a_2 -> imageRequest.width = width.a.coerceAtMost(windowWidth)
                // A side that is neither defined nor equal to the undefined marker throws.
                undefined -> imageRequest.width = windowWidth
                else -> throw NoWhenBranchMatchedException()
            }
            when (val height = targetSize.b) {
                is d5.a_2 -> imageRequest.height = height.a.coerceAtMost(windowHeight)
                undefined -> imageRequest.height = windowHeight
                else -> throw NoWhenBranchMatchedException()
            }
            val crop = k_2.b(options, ImageCropDefaults.defaultStyle)
            // Ordinal 0 uses SCALE_CROP with the chosen crop style. Ordinal 1 uses Fit.MAX and
            // sets no crop.
            when (options.c.ordinal) {
                0 -> {
                    imageRequest.fit = Fit.SCALE_CROP
                    imageRequest.crop = crop
                }
                1 -> imageRequest.fit = Fit.MAX
                else -> throw NoWhenBranchMatchedException()
            }
            imageRequest.build()
        }
    }
}

    private data class PxSize(val width: Int, val height: Int)

    companion object {
        // Standard widths in ascending order; requested sizes are rounded up to one of them.
        private val standardWidths = arrayOf(320, 480, 600, 768, 960, 1080, 1280, 1440, 1600, 1920, 2048, 2500, 2900, 3300, 3840)

        /**
         * Uses window bounds on API 30 and above, otherwise the default display size. Throws if
         * there is no WindowManager service.
         */
        private fun getWindowSize(context: Context): PxSize =
            g_2.f(context, WindowManager::class.java)?.let { windowManager ->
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
         * Examples: 700 becomes 768, 320 stays 320 because the match is inclusive, and 5000 is
         * capped at 3840. Zero or negative input gives 320.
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
