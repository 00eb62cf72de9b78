package com.obnomex.component.layout.presentation.binder

import android.content.Context
import com.obnomex.component.bundle.models.LogoSize
import com.obnomex.tornado.drawable.ServiceIconType
import com.torvetia.app.sdk.J_2
import iconassets.iconSourceOf
import imageloader.imageLoaderOf
import app.image5.ImageRequest
import app.service.icon.InsetDrawable

/**
 * Returns null when the loader yields no image, or when J_2.h returns null for it.
 */
suspend fun loadPngIcon(
    context: Context,
    pngProvider: PNGServiceIconsProviderImpl,
    serviceCode: String,
    logoSize: LogoSize,
    serviceIconType: ServiceIconType
): InsetDrawable? {
    val imageLoader = imageLoaderOf(context)
    val request =  ImageRequest.Builder(context).data(
        iconSourceOf(context,
            pngProvider.buildIconName(serviceIconType, serviceCode, logoSize.width))
    ).build()

    // Suspends until the request completes.
    val result = imageLoader.execute(request)

    val image = result.image
    if (image != null) {
        val resource = J_2.h(image, context.resources)
        if (resource != null) {
            return InsetDrawable(com.obnomex.component.layout.presentation.binder.ScalingIconDrawable(context, serviceCode, serviceIconType, resource, logoSize))
        }
    }
    return null
}
