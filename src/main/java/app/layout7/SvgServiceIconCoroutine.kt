package app.layout7

import coil3.asDrawable
import android.content.Context
import android.graphics.drawable.Drawable
import app.chips.ChipBinder
import app.helpers.getServiceIcon
import app.image.ImageLoader
import coil.ImageLoaders
import com.obnomex.component.layout.presentation.binder.SVGServiceIconsProviderImpl
import com.obnomex.tornado.drawable.ServiceIconType
import image.request.ImageRequest.ImageRequestBuilder
import coil3.request.ImageResult

/**
 * Loads the service icon of [iconType] for [iconName] as a drawable.
 */
internal class SvgServiceIconCoroutine(
    val context: Context,
    val iconsProvider: SVGServiceIconsProviderImpl,
    val iconName: String,
    val iconType: ServiceIconType,
) {

    /**
     * Loads the icon, or returns null when no drawable could be made from it
     */
    suspend operator fun invoke(): Drawable? {

        // The loader comes from the context, so every call goes through the same one.
        val imageLoader: ImageLoader = ImageLoaders.get(context)

        val serviceIconsUrl = iconsProvider.getServiceIcon(
            iconType,
            iconName,
        )

        // The URL goes through ChipBinder.resolveIconData and is not passed raw as the request
        // data.
        val builder = ImageRequestBuilder(context).apply { data = ChipBinder.resolveIconData(context, serviceIconsUrl) }
        val imageRequest = builder.build()

        /**
         * Executes the image request
         */
        val imageResult: ImageResult = imageLoader.execute(imageRequest)

        /**
         * Reads the svgDrawable
         */
        val svgDrawable: Drawable? =
            imageResult.image?.let { it.asDrawable(context.resources) }

        // A result with no image, or one that gives no drawable, returns null.
        if (svgDrawable != null) {
            return svgDrawable
        }

        return null
    }
}
