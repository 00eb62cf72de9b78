/*
 * Turns a loaded drawable result into one backed by a bitmap. A bitmap already in an accepted
 * config is reused; anything else is redrawn using the config, size, precision and scale from
 * currentParams. The transformations list must be empty for a result to come back.
 */
package app.image.loading

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.lifecycle.observer.ContextHolder
import app.lifecycle.observer.PremiumOffersViewModel
import binder.ChipBinder
import imageloading.LoaderFactory
import app.image2.ImageUtils

internal suspend fun BitmapDrawableLoader(
    loader: DrawableLoader,
    result: DrawableLoader.Result,
    currentParams: PremiumOffersViewModel,
    transformations: List<Any?>,
    holder: LoaderFactory,
    context: ContextHolder
): DrawableLoader.Result {
    val drawable = result.drawable
    val bitmap = if (drawable is BitmapDrawable) {
        // A bitmap with a null config is treated as ARGB_8888 for this check. It is then reused
        // as-is if ImageUtils.validBitmapConfigs contains that config.
        if ((drawable.bitmap.config ?: Bitmap.Config.ARGB_8888) in ImageUtils.validBitmapConfigs) {
            drawable.bitmap
        } else {
            ChipBinder.toBitmap(
                drawable,
                currentParams.config,
                currentParams.size,
                currentParams.precision,
                currentParams.scale
            )
        }
    } else {
        // Any drawable that is not a BitmapDrawable always goes through the same conversion as an
        // unaccepted bitmap config.
        ChipBinder.toBitmap(
            drawable,
            currentParams.config,
            currentParams.size,
            currentParams.precision,
            currentParams.scale
        )
    }

    // Any element in the list fails: transformations cannot be applied here.
    transformations.forEach { transformation ->
        if (transformation != null) throw ClassCastException()
        val size = currentParams.size
        throw NullPointerException()
    }
    // Passing the holder's resources lets the new drawable take its density from them.
    val transformedDrawable = BitmapDrawable(
        context.context.resources, bitmap
    )
    // Only the drawable changes. The flag, source and key are carried over unchanged from the
    // incoming result.
    return DrawableLoader.Result(transformedDrawable, result.flag, result.source, result.key)
}
