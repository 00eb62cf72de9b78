/*
 * Small helpers for media items: an analytics bag lookup by class, a check on progress titles, and
 * a splash image URI sized to the screen.
 */
package app.player.util

import com.obnomex.utils.device.resolution.domain.DeviceResolutionProvider
import app.image5.ImageRequest
import com.obnomex.component.image.Fit
import com.obnomex.component.layout.domain.core.model.Image
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.feature.player.domain.queue.item.model.SplashDescriptor
import com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl

internal fun MediaItem.findBagValue(clazz: Class<*>): Any? =
        action?.analytics?.findFirstOfType(clazz)

fun buildSplashDescriptor(
    image: Image,
    deviceResolutionProvider: DeviceResolutionProvider
): SplashDescriptor.Uri {
    // Any provider that is not DeviceResolutionProviderImpl throws ClassCastException here.
    val screenResolution = (deviceResolutionProvider as DeviceResolutionProviderImpl).screenSize
    val screenSize = maxOf(screenResolution.x, screenResolution.y)
    return SplashDescriptor.Uri(
        ImageRequest.fromKey(image.id).apply {
            // The width is the longer screen side capped at 2048: 1920x1080 requests 1920, and
            // 3840x2160 requests 2048.
            width = minOf(screenSize, 2048)
            fit = Fit.MAX
        }.newUri()
    )
}

/**
 * True only when neither title equals "00:00"; if either one is "00:00", the result is false.
 */
internal fun MediaItem.hasNonZeroProgress() =
        media.progress.run { startTitle != "00:00" && endTitle != "00:00" }
