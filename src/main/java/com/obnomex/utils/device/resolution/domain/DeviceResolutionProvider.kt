package com.obnomex.utils.device.resolution.domain

import android.graphics.Point

/**
 * The full size of the device display, in pixels.
 */
interface DeviceResolutionProvider {
    val screenSize: Point
}
