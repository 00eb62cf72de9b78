/*
 * Maps a URI to a File only when it is not an Android asset, has no scheme or the file scheme, and
 * has a path containing a slash with at least one segment. Otherwise it returns null.
 */
package image.mapper

import android.net.Uri
import app.image2.ImageUtils
import coil.map.Mapper
import coil.request.Options
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {
    override fun map(source: Uri, observerContext: Options) =
        if (!with(ImageUtils) { source.isAndroidAsset() }
            && (source.scheme == null || source.scheme == "file") && (source.path ?: "").contains("/")
            && source.pathSegments.firstOrNull() != null
        ) {
            // Without a scheme, the whole URI string becomes the file path. With the file scheme,
            // only the decoded path is used.
            if (source.scheme != "file") {
                File(source.toString())
            } else {
                source.path?.let { File(it) }
            }
        } else {
            null
        }
}
