/*
 * Turns an Int resource id into an android.resource URI under the app's own package, or into null
 * when the id names no resource.
 */
package image.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class ResourceIdMapper : Mapper<Int, Uri> {
    override fun map(source: Int, observerContext: Options): Uri? {
        val resId = source
        val context = observerContext.context
        return try {
            // The entry name serves only as an existence check. An unknown id throws
            // NotFoundException, which is caught below.
            context.resources.getResourceEntryName(resId)?.let {
                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${resId}")
            }
        } catch (_: Resources.NotFoundException) {
            null
        }
    }
}
