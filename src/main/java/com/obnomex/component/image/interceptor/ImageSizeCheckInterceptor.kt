package com.obnomex.component.image.interceptor

import android.graphics.drawable.BitmapDrawable
import image.request.e_2
import image.request.q_2
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan

/**
 * Maximum allowed image size in bytes
 */
private const val MAX_IMAGE_BYTE_COUNT = 100 * 1024 * 1024 // 100MB

class ImageSizeCheckInterceptor @Inject constructor(
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : U4.j_2 {
    override suspend fun a(chain: U4.l_2): c5.j_2 {
        val finalTags = mapOf<String, String>()
        return try {
            when (val imageResult = chain.c()) {
                is e_2 -> imageResult
                is q_2 -> {
                    val image = imageResult.a
                    // Only BitmapDrawable results are measured; any other drawable passes through
                    // unchecked.
                    if (image is BitmapDrawable) {
                        val imageBitmap = image.bitmap
                        // The limit is 104,857,600 bytes and reaching it counts as too big.
                        // Example: a 5120x5120 ARGB_8888 bitmap is 5120*5120*4 = 104,857,600 bytes
                        // and is rejected.
                        if (imageBitmap.byteCount >= MAX_IMAGE_BYTE_COUNT) {
                            val exception = ImageTooBigException(
                                "Image exceeds the maximum weight allowed: " +
                                    "byte count of ${image.bitmap.byteCount}" +
                                    " exceeds $MAX_IMAGE_BYTE_COUNT",
                            )
                            // The oversized image is logged and replaced by an e_2 result carrying
                            // the exception.
                            stackTraceTaggingPlan.e(exception, finalTags)
                            e_2(chain.d.a(), chain.d, exception)
                        } else {
                            return imageResult
                        }
                    } else {
                        imageResult
                    }
                }
            }
        } catch (e: Exception) {
            stackTraceTaggingPlan.e(e, finalTags)
            e_2(chain.d.a(), chain.d, e)
        }
    }

    companion object
}
