/*
 * Loads service logos as SVG files from the app bundle in a single pass, with no size switching.
 * loadIcon resolves the path from buildIconName on the IO dispatcher and returns whatever drawable
 * the image loader produces, or null.
 */
package com.obnomex.component.layout.presentation.binder

import android.content.Context
import android.graphics.drawable.Drawable
import bundlefiles.resolveBundleFile
import coil.imageLoader
import coil.request.ImageRequest
import com.obnomex.component.bundle.inject.ApplaunchBundleConfig
import injection.BundleConfig
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.utils.coroutines.DispatcherProvider
import app.service.icon.ServiceIconLoader
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class SVGServiceIconsProviderImpl @Inject constructor(
    dispatcherProvider: DispatcherProvider,
    private val bundleConfig: BundleConfig
) : ServiceIconLoader {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override suspend fun loadIcon(context: Context, serviceCode: String, type: ServiceIconType): Drawable? {
        return withContext(Dispatchers.IO) {
            val request = ImageRequest.Builder(context)
                .data(resolveBundleFile(context, buildIconName(type, serviceCode, DEFAULT_INDEX)))
                .build()
            context.imageLoader.execute(request).drawable
        }
    }

    /**
     * The index argument is not used; only the type and viewBox shape the name. For example, COLOR
     * with service "abc" gives images/services/abc/color_viewbox.svg with viewBox and
     * color_marginless.svg without it.
     */
    override fun buildIconName(serviceIconType: ServiceIconType, serviceCode: String, index: Int, viewBox: Boolean): String =
        buildString {
            append("images/services/")
            append(serviceCode)
            append("/")
            when (serviceIconType) {
                ServiceIconType.MONOCHROME, ServiceIconType.GHOST -> append("ghost")
                ServiceIconType.COLOR, ServiceIconType.COLORED -> append("color")
                ServiceIconType.DARK -> append("dark")
                ServiceIconType.ALTERNATE -> {
                    val appLaunchValues = ((bundleConfig as ApplaunchBundleConfig).config as ConfigImpl).getAppLaunchValues()
                    // Falls back to 12 for a missing key, a non-integer value or a null lookup.
                    val alternateLogoCount = try {
                        ConfigImpl.getRequiredValue(appLaunchValues, "bundleAlternateLogoCount").toInt()
                    } catch (e: MissingAppLaunchKeyException) {
                        12
                    } catch (e: NumberFormatException) {
                        12
                    } catch (e: NullPointerException) {
                        12
                    }
                    // Each call draws a fresh number from 1 to the count, so repeated calls for
                    // one service can name different alternates. A count below 1 makes nextInt
                    // throw.
                    append("alternate_").append(
                        Random.nextInt(DEFAULT_INDEX + 1, alternateLogoCount + 1)
                    )
                }
                // The dialog's icon styles share this enum but name no logo file.
                else -> throw IllegalArgumentException("No service logo for $serviceIconType")
            }
            if (viewBox) {
                append("_viewbox.svg")
            } else {
                append("_marginless.svg")
            }
        }
}
