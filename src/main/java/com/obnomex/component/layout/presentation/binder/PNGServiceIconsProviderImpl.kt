/*
 * Loads service logos as PNG files from the app bundle and swaps in larger files as the drawn size
 * grows, so the logo stays sharp. loadIcon fetches the smallest logo size and wraps it in
 * ScalingIconDrawable. On each draw the wrapper measures its on-screen height, picks the matching
 * LogoSize and enqueues a load whose result replaces the wrapped drawable. buildIconName turns a
 * type, service code and size value into the bundle path used by both loads. The singleton shares
 * alternate picks across all sizes through a concurrent map.
 */
package com.obnomex.component.layout.presentation.binder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import bundlefiles.resolveBundleFile
import coil.imageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target
import com.obnomex.component.bundle.inject.ApplaunchBundleConfig
import injection.BundleConfig
import com.obnomex.component.bundle.models.LogoSize
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.utils.coroutines.DispatcherProvider
import app.service.icon.DrawableWrapper
import app.service.icon.ServiceIconLoader
import javax.inject.Inject
import javax.inject.Singleton
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class PNGServiceIconsProviderImpl @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val bundleConfig: BundleConfig
) : ServiceIconLoader {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Sorted ascending by value, so the first entry is the smallest and the search in draw finds
     * the smallest size that fits.
     */
    private val logoSizes: List<LogoSize> = LogoSize.entries
        .sortedWith(LogoSizeComparator())

    /**
     * Maps a service code to its chosen alternate number. It is read and filled both from loadIcon
     * on the IO dispatcher and from draw.
     */
    private val alternateIndices = ConcurrentHashMap<String, Int>()

    private val smallestLogoSize = logoSizes.first()
    private val largestLogoSize = logoSizes.last()

    /**
     * Runs the blocking execute on the IO dispatcher. Returns null when the smallest file yields
     * no drawable; otherwise it returns a wrapper that starts at the smallest size.
     */
    override suspend fun loadIcon(context: Context, serviceCode: String, type: ServiceIconType): Drawable? {
        return withContext(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                .data(resolveBundleFile(context, buildIconName(type, serviceCode, smallestLogoSize.value)))
                .build()
            context.imageLoader.execute(request).drawable?.let { drawable ->
                ScalingIconDrawable(
                    context = context,
                    name = serviceCode,
                    type = type,
                    initialDrawable = drawable,
                    initialSize = smallestLogoSize
                )
            }
        }
    }

    /**
     * The size value goes into the index slot, and viewBox is not used. For example, COLOR with
     * service "abc" and size value 48 gives images/services/abc/logo_48_color.png.
     */
    override fun buildIconName(serviceIconType: ServiceIconType, serviceCode: String, index: Int, viewBox: Boolean): String =
        buildString {
            append("images/services/")
            append(serviceCode)
            append("/logo_")
            append(index)
            append("_")
            when (serviceIconType) {
                // MONOCHROME, GHOST and DARK all map to the white file.
                ServiceIconType.MONOCHROME, ServiceIconType.GHOST -> append("white")
                ServiceIconType.COLOR, ServiceIconType.COLORED -> append("color")
                ServiceIconType.DARK -> append("white")
                ServiceIconType.ALTERNATE -> {
                    val appLaunchValues = ((bundleConfig as ApplaunchBundleConfig).config as ConfigImpl).getAppLaunchValues()
                    // A missing key, a non-integer value or a null lookup all fall back to 12.
                    val alternateLogoCount = try {
                        ConfigImpl.getRequiredValue(appLaunchValues, "bundleAlternateLogoCount").toInt()
                    } catch (e: MissingAppLaunchKeyException) {
                        12
                    } catch (e: NumberFormatException) {
                        12
                    } catch (e: NullPointerException) {
                        12
                    }
                    // Picks 1..count inclusive, for example alternate_1 to alternate_12 with the
                    // fallback. A count below 1 makes nextInt throw IllegalArgumentException. The
                    // pick is kept per service so every size shows the same alternate file.
                    append("alternate_").append(
                        alternateIndices.getOrPut(serviceCode) { Random.nextInt(DEFAULT_INDEX + 1, alternateLogoCount + 1) }
                    )
                }
                // The dialog's icon styles share this enum but name no logo file.
                else -> throw IllegalArgumentException("No service logo for $serviceIconType")
            }
            append(".png")
        }

    /**
     * Orders sizes by their numeric value alone.
     */
    private class LogoSizeComparator : Comparator<LogoSize> {
        override fun compare(o1: LogoSize, o2: LogoSize) =
            compareValues(o1.value, o2.value)
    }

    /**
     * An inner class, so it reads logoSizes and buildIconName from the provider. It wraps the logo
     * loaded so far and records every alpha, color filter, tint and mutate call, so the same state
     * can be applied again after draw swaps in another size.
     */
    inner class ScalingIconDrawable(
        private val context: Context,
        private val name: String,
        private val type: ServiceIconType,
        initialDrawable: Drawable,
        initialSize: LogoSize
    ) : DrawableWrapper(initialDrawable) {

        /**
         * COLOR and COLORED logos keep their own colors, so the color filter and tint setters
         * return early for them.
         */
        private val keepsOriginalColors = lazy {
            type == ServiceIconType.COLOR || type == ServiceIconType.COLORED
        }

        private var mutated = false
        private var alpha = -1
        private var colorFilter: ColorFilter? = null
        private var tintList: ColorStateList? = null
        private var tintMode: PorterDuff.Mode? = null
        private val density = context.resources.displayMetrics.density
        /**
         * Captured from the first drawable and reported only before Android N; N and later report
         * the size of the drawable wrapped at that moment.
         */
        private val intrinsicWidth = wrappedDrawable.intrinsicWidth
        private val intrinsicHeight = wrappedDrawable.intrinsicHeight
        /**
         * Starts at -1, so the first draw always computes a size.
         */
        private var lastHeight = -1
        private var currentSize = initialSize
        private var currentRequest: Disposable? = null
        private val matrixValues = FloatArray(9)
        private val matrix = Matrix()

        /**
         * Recorded so that a later replacement is mutated too.
         */
        override fun mutate(): Drawable {
            mutated = true
            wrappedDrawable.mutate()
            return this
        }

        override fun setAlpha(alpha: Int) {
            this.alpha = alpha
            wrappedDrawable.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            if (keepsOriginalColors.value) return
            this.colorFilter = colorFilter
            wrappedDrawable.colorFilter = colorFilter
        }

        override fun setTintList(tint: ColorStateList?) {
            if (keepsOriginalColors.value) return
            tintList = tint
            wrappedDrawable.setTintList(tint)
        }

        override fun setTintMode(tintMode: PorterDuff.Mode?) {
            if (keepsOriginalColors.value) return
            this.tintMode = tintMode
            wrappedDrawable.setTintMode(tintMode)
        }

        override fun getIntrinsicWidth(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wrappedDrawable.intrinsicWidth
        } else {
            intrinsicWidth
        }

        override fun getIntrinsicHeight(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            wrappedDrawable.intrinsicHeight
        } else {
            intrinsicHeight
        }

        override fun draw(canvas: Canvas) {
            super.draw(canvas)

            // Reading the canvas matrix lets a parent or animation scale count toward the chosen
            // size.
            canvas.getMatrix(matrix)
            matrix.getValues(matrixValues)

            val skewX = Math.abs(matrixValues[Matrix.MSKEW_X])
            val skewY = Math.abs(matrixValues[Matrix.MSKEW_Y])
            val scaleY = Math.abs(matrixValues[Matrix.MSCALE_Y])

            // With skew or rotation the vertical scale is unreliable, so the unscaled bounds are used
            val scale = if ((skewX != 0f || skewY != 0f)) 1f else scaleY
            // Example: bounds 120 px tall, scaleY 1 and density 3 give a height of 120. Dividing
            // by density gives 40, so the first size whose value is at least 40 is chosen, or the
            // largest size when every value is smaller.
            val height = (bounds.height() * scale).toInt()
            if (height != lastHeight) {
                lastHeight = height

                val imageSize = (height / density).toInt()
                val availableSize = logoSizes.firstOrNull {
                    imageSize <= it.value
                } ?: largestLogoSize

                // If the size is unchanged, no request is made. Otherwise the pending request is
                // disposed first, so an older result cannot land after this one.
                if (availableSize != currentSize) {
                    currentSize = availableSize

                    currentRequest?.dispose()
                    val imageLoader = context.imageLoader
                    val request = ImageRequest.Builder(context).apply {
                        data(resolveBundleFile(context, buildIconName(type, name, availableSize.value)))
                        target(object : Target {
                            override fun onSuccess(result: Drawable) {
                                // The replacement gets the wrapper's bounds, and the recorded
                                // state is reapplied so the swap keeps alpha, tint and mutation.
                                result.setBounds(bounds)
                                wrappedDrawable = result
                                wrappedDrawable.alpha = alpha
                                wrappedDrawable.colorFilter = colorFilter
                                wrappedDrawable.setTintList(tintList)
                                wrappedDrawable.setTintMode(tintMode)
                                if (mutated) wrappedDrawable.mutate()
                                invalidateSelf()
                            }
                        })
                    }.build()
                    // enqueue returns at once, and the wrapper keeps drawing the old drawable
                    // until onSuccess swaps it.
                    currentRequest = imageLoader.enqueue(request)
                }
            }
        }
    }
}
