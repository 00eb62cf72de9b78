/*
 * Loads a service icon as a PNG through the Coil image loader. The provider builds the icon name
 * from the icon type, the service code and the logo width, and that name is resolved to an image
 * source. A loaded drawable is wrapped in the provider's scaling drawable and then in an
 * InsetDrawable.
 */
package com.obnomex.component.layout.presentation.binder

import android.content.Context
import com.obnomex.component.bundle.models.LogoSize
import com.obnomex.tornado.drawable.ServiceIconType
import iconassets.iconSourceOf
import coil3.asDrawable
import coil3.imageLoader
import coil3.request.ImageRequest
import app.service.icon.InsetDrawable

/**
 * Returns null when the loader yields no image, or when its drawable is null.
 */
suspend fun loadPngIcon(
    context: Context,
    pngProvider: PNGServiceIconsProviderImpl,
    serviceCode: String,
    logoSize: LogoSize,
    serviceIconType: ServiceIconType
): InsetDrawable? {
    val imageLoader = context.imageLoader
    // Only the logo width goes into the name, so two logo sizes with the same width request the
    // same image.
    val request =  ImageRequest.Builder(context).data(
        iconSourceOf(context,
            pngProvider.buildIconName(serviceIconType, serviceCode, logoSize.width))
    ).build()

    val result = imageLoader.execute(request)

    val image = result.image
    // Both an image-less result and a conversion that yields no drawable fall through to the null
    // return below.
    if (image != null) {
        val resource = image.asDrawable(context.resources)
        if (resource != null) {
            return InsetDrawable(pngProvider.ScalingIconDrawable(context, serviceCode, serviceIconType, resource, logoSize))
        }
    }
    return null
}
