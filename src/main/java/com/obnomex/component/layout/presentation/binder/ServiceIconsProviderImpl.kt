/*
 * Loads service icons and builds their names by sending each call to either the SVG or the PNG
 * provider. The choice comes from the bundleSvgEnabled flag in the bundle config, and PNG is used
 * when that flag is absent. Both methods read the flag again on every call, so for the same flag
 * value they use the same provider.
 */
package com.obnomex.component.layout.presentation.binder

import android.content.Context
import com.obnomex.component.bundle.inject.ApplaunchBundleConfig
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.drawable.ServiceIconsProvider
import injection.BundleConfig
import javax.inject.Inject
import javax.inject.Singleton
import android.graphics.drawable.Drawable
import app.service.icon.ServiceIconLoader

@Singleton
class ServiceIconsProviderImpl @Inject constructor(
    private val bundleConfig: BundleConfig,
    private val pngServiceIconsProviderImpl: PNGServiceIconsProviderImpl,
    private val svgServiceIconsProviderImpl: SVGServiceIconsProviderImpl
) : ServiceIconLoader, ServiceIconsProvider {

    override suspend fun loadIcon(context: Context, serviceCode: String, serviceIconType: ServiceIconType): Drawable? {
        // These casts throw ClassCastException when the injected BundleConfig is not an
        // ApplaunchBundleConfig, or when its config is not a ConfigImpl.
        val isSvg = ((bundleConfig as ApplaunchBundleConfig)
            .config as ConfigImpl)
            .getBooleanOrDefault("bundleSvgEnabled", false)
        return if (isSvg) {
            svgServiceIconsProviderImpl.loadIcon(context, serviceCode, serviceIconType)
        } else {
            pngServiceIconsProviderImpl.loadIcon(context, serviceCode, serviceIconType)
        }
    }

    /**
     * The same flag read as in loadIcon keeps names consistent with the format that loadIcon
     * fetches; isDefault is passed on unchanged.
     */
    override fun buildIconName(serviceIconType: ServiceIconType, serviceCode: String, size: Int, isDefault: Boolean): String {
        val isSvg = ((bundleConfig as ApplaunchBundleConfig)
            .config as ConfigImpl)
            .getBooleanOrDefault("bundleSvgEnabled", false)
        return if (isSvg) {
            svgServiceIconsProviderImpl.buildIconName(serviceIconType, serviceCode, size, isDefault)
        } else {
            pngServiceIconsProviderImpl.buildIconName(serviceIconType, serviceCode, size, isDefault)
        }
    }
}
