/*
 * Adapts an ImageView to PlaybackIssue: drawable reads and writes the ImageView's own drawable,
 * and view returns that same ImageView. Two targets are equal, and have the same hash, exactly
 * when their wrapped ImageViews are equal.
 */
package app.image4

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

open class ImageViewTarget(
    /** The [ImageView] this [ImageViewTarget] is wrapping. */
    val imageView: ImageView
) : PlaybackIssue() {

    override var drawable: Drawable?
        get() = imageView.drawable
        set(value) = imageView.setImageDrawable(value)

    override val view: View
        get() = imageView

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false

        if (imageView != other.imageView) return false

        return true
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }

    override fun toString(): String {
        return "ImageViewTarget(view=$imageView)"
    }
}
