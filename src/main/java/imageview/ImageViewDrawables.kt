package imageview

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil3.load
import coil3.request.ImageRequest

/**
 * Shows [drawable] through the image loader, so it replaces any request still running for this
 * view; a null drawable clears the view. [builder] adds request options, if any.
 */
fun ImageView.loadDrawable(drawable: Drawable?, builder: (ImageRequest.Builder.() -> Unit)?) {
    load(drawable) { builder?.invoke(this) }
}
