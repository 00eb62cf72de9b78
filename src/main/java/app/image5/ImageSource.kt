/*
 * Closed set of image origins: a Drawable, a resource id, a remote image id or a remote URI
 * string, each with an optional content description that defaults to null.
 */
package app.image5

import android.graphics.drawable.Drawable

sealed class ImageSource {

    data class ImageDrawable(val drawable: Drawable, val contentDescription: String? = null) :
        ImageSource()

    data class ImageResource(val resourceId: Int, val contentDescription: String? = null) :
        ImageSource()

    data class RemoteImageId(val imageId: String, val contentDescription: String? = null) :
        ImageSource()

    data class RemoteImageUri(val uri: String, val contentDescription: String? = null) :
        ImageSource()
}
