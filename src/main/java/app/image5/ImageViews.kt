/*
 * Loads an image from a URI into an ImageView through the context's Coil image loader, or clears
 * the view when the URI is null. The request targets the view itself and asks for local cropping
 * when the view is a CroppableImage. The optional colour drawable is used for the placeholder, the
 * fallback and the error image.
 */
package app.image5

import coil3.asImage
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import coil3.target.ImageViewTarget
import com.obnomex.component.image.ImageCroppingMode
import coil3.Extras
import coil3.request.transitionFactory
import coil3.request.ImageRequest
import coil3.imageLoader
import coil3.transition.CrossfadeTransition
import coil3.dispose
import imagecrop.CroppableImage as BlockProvider

/**
 * Takes an uri and loads the image.
 */
fun ImageView.loadInto(
    uri: Uri?,
    contentDescription: String? = null,
    failurePlaceholder: ColorDrawable? = null
) {

    if (uri == null) {
        // Cancels any pending request on this view first, so a late result can't overwrite the
        // cleared image.
        dispose()
        setImageDrawable(null)
        setContentDescription(null)
        return
    }

    setContentDescription(contentDescription)

    val imageLoader = context.imageLoader
    val request = ImageRequest.Builder(context).apply {
        data(uri)
        target(ImageViewTarget(this@loadInto))

        if (this@loadInto is BlockProvider) {
            extras.set(ImageCropDefaults.remoteCropStyle, ImageCroppingMode.LocalCrop)
        }

        // The same failurePlaceholder serves as the loading placeholder, the fallback and the error image. The
        // fade transition is set only when it is given.
        if (failurePlaceholder != null) {
            val image = failurePlaceholder.asImage()
            placeholder { image }
            extras.set(Extras.Key.transitionFactory, CrossfadeTransition.Factory(200, true))
        }

        if (failurePlaceholder != null) {
            val image = failurePlaceholder.asImage()
            fallback { image }
            error { image }
        }

    }.build()

    // Runs asynchronously, so loadInto returns before the image arrives.
    imageLoader.enqueue(request)
}
