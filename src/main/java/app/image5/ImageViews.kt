package app.image5

import coil3.asImage
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import app.image4.ImageViewTarget
import com.obnomex.component.image.ImageCroppingMode
import image.request.BasePlayer
import image.request.ImageLoadRequest
import imageloader.imageLoader
import transition.FadeTransition
import viewrequests.requestManager

/**
 * Takes an uri and loads the image.
 */
fun ImageView.loadInto(
    uri: Uri?,
    contentDescription: String? = null,
    failurePlaceholder: ColorDrawable? = null
) {

    // A null uri resets the view: the request manager is cleared, and the image and description
    // are set to null.
    if (uri == null) {
        requestManager.clear()
        setImageDrawable(null)
        setContentDescription(null)
        return
    }

    setContentDescription(contentDescription)

    val imageLoader = context.imageLoader
    val request = ImageLoadRequest.Builder(context).apply {
        this.uri = uri
        target = ImageViewTarget(this@loadInto)

        // Views that are a BlockProvider switch to local cropping.
        if (this@loadInto is BlockProvider) {
            options().set(ImageCropDefaults.remoteCropStyle, ImageCroppingMode.LocalCrop)
        }

        // The same failurePlaceholder serves as both the loading placeholder and the fallback. The
        // fade transition is set only when it is given.
        if (failurePlaceholder != null) {
            val image = failurePlaceholder.asImage()
            placeholder = { image }
            options().set(BasePlayer.transitionKey, FadeTransition.FadeOptions(200, true))
        }

        if (failurePlaceholder != null) {
            val image = failurePlaceholder.asImage()
            fallback = { image }
        }

    }.build()

    imageLoader.execute(request)
}
