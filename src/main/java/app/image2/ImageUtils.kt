package app.image2

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Scale
import java.io.Closeable

internal object ImageUtils {

    /**
     * RGBA_F16 exists only from API 26, so older devices accept ARGB_8888 alone.
     */
    val validBitmapConfigs: Array<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
        } else {
            arrayOf(Bitmap.Config.ARGB_8888)
        }

    /**
     * HARDWARE bitmaps exist only from API 26; older devices fall back to ARGB_8888.
     */
    val defaultBitmapConfig: Bitmap.Config =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bitmap.Config.HARDWARE
        } else {
            Bitmap.Config.ARGB_8888
        }

    val defaultCacheControl: okhttp3.CacheControl = okhttp3.CacheControl.Builder().build()

    /**
     * Close [Closeable], ignoring checked exceptions. Runtime exceptions are rethrown.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }

    /**
     * A thin wrapper around [android.webkit.MimeTypeMap.getMimeTypeFromExtension] that returns
     * null if no mime type is found or if [url] is empty.
     */
    fun MimeTypeMap.getMimeType(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // Fragment and query are cut first, so "img/cat.png?v=2#top" gives "png"; a last segment
        // without a dot gives "".
        val extension = url
            .substringBefore('#')
            .substringBefore('?')
            .substringAfterLast('/')
            .substringAfterLast('.', missingDelimiterValue = "")
        return getMimeTypeFromExtension(extension)
    }

    /**
     * Returns true if this uri points to a file under the `android_asset` directory.
     */
    fun Uri.isAndroidAsset(): Boolean {
        return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
    }

    /**
     * Returns the exact size if there is one, else the bound chosen by [measureMode].
     */
    fun Dimension.resolveDimension(measureMode: Scale): Int {
        return when (this) {
            is Dimension.Pixels -> px
            else -> when (measureMode.ordinal) {
                // Non-exact specs map to a bound: the first mode gives Int.MIN_VALUE, the second
                // Int.MAX_VALUE; any other mode throws.
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
