/*
 * Rewrites android.resource URIs that name a resource type and name into the package/numeric-id
 * form, by looking the name up in that package's resources. Any other URI maps to null, which
 * tells Coil this mapper does not apply.
 */
package image.mapper

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(source: Uri, observerContext: Options): Uri? {
        if (source.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val authority = source.authority
            // Both the authority and exactly two path segments are required: segment 0 is the
            // resource type, such as drawable, and segment 1 is the name.
            if (authority != null && !authority.isEmpty() && source.pathSegments.size == 2) {
                val packageName = source.authority.orEmpty()
                // An unknown package throws NameNotFoundException, and this method does not catch
                // it.
                val resources = observerContext.context.packageManager.getResourcesForApplication(packageName)
                val id = resources.getIdentifier(source.pathSegments[1], source.pathSegments[0], packageName)
                // getIdentifier returns 0 when no such resource exists, and check then throws
                // IllegalStateException.
                check(id != 0) { "Invalid android.resource URI: $source" }
                return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
            }
        }
        return null
    }
}
