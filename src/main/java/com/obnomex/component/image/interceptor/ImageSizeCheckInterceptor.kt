/*
 * Rejects oversized bitmaps loaded through a Coil 3 image pipeline. intercept lets the rest of the
 * chain run first and then inspects the result. A BitmapImage whose byte count reaches the limit
 * is reported through StackTraceTaggingPlan and replaced by an ErrorResult. Errors, other image
 * types and smaller bitmaps pass through as they came. Any Exception raised while proceeding or
 * checking is logged the same way and also becomes an ErrorResult.
 */
package com.obnomex.component.image.interceptor

import android.graphics.drawable.BitmapDrawable
import coil3.BitmapImage
import coil3.request.ErrorResult
import coil3.request.SuccessResult
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan

/**
 * Maximum allowed image size in bytes
 */
private const val MAX_IMAGE_BYTE_COUNT = 100 * 1024 * 1024 // 100MB

class ImageSizeCheckInterceptor @Inject constructor(
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : coil3.intercept.Interceptor {
    override suspend fun intercept(chain: coil3.intercept.Interceptor.Chain): coil3.request.ImageResult {
        // This map is empty, so both error reports below are tracked with no extra tags.
        val finalTags = mapOf<String, String>()
        return try {
            when (val imageResult = chain.proceed()) {
                is ErrorResult -> imageResult
                is SuccessResult -> {
                    val image = imageResult.image
                    // Only BitmapImage results are measured; any other image passes through
                    // unchecked.
                    if (image is BitmapImage) {
                        val imageBitmap = image.bitmap
                        // The limit is 100 * 1024 * 1024 = 104,857,600 bytes, and the test uses
                        // >=, so a bitmap of exactly that size is rejected. A 5000x5000 ARGB_8888
                        // bitmap (100,000,000 bytes) passes, while a 5200x5200 one (108,160,000
                        // bytes) fails.
                        if (imageBitmap.byteCount >= MAX_IMAGE_BYTE_COUNT) {
                            val exception = ImageTooBigException(
                                "Image exceeds the maximum weight allowed: " +
                                    "byte count of ${image.bitmap.byteCount}" +
                                    " exceeds $MAX_IMAGE_BYTE_COUNT",
                            )
                            // The oversized image is logged and replaced by an ErrorResult carrying
                            // the exception.
                            stackTraceTaggingPlan.trackError(exception, finalTags)
                            ErrorResult(chain.request.error(), chain.request, exception)
                        } else {
                            return imageResult
                        }
                    } else {
                        imageResult
                    }
                }
            }
        } catch (e: Exception) {
            stackTraceTaggingPlan.trackError(e, finalTags)
            ErrorResult(chain.request.error(), chain.request, e)
        }
    }

    companion object
}
